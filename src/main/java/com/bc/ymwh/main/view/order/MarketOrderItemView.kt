/*
 * Renders one shop order row in the order list and routes its buttons, building on the base
 * order-center row view. updateUI fills the order number, price lines and after-sale button, and
 * the base status hooks (whenWaitDelivery, whenComplete, whenEvaluate) then add or override
 * buttons in the shared BottomLayout. The click hooks read the base class's mOrderVo and either
 * start a screen for orderType 4 or 5 or byOrderType 100, or fall back to the base behaviour. The
 * listener set through setOnOrderCenterListener is used only when a delivery address is still
 * missing.
 */
package com.bc.ymwh.main.view.order

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.ui.aftersale.AfterSaleSelectGoodsActivity
import com.bc.ymwh.main.ui.aftersale.AfterSalesServiceActivity
import com.bc.ymwh.main.ui.aftersale.AfterSalesTypeActivity
import com.bc.ymwh.main.ui.market.MarketPaySuccessActivity
import com.bc.ymwh.main.ui.market.TescoActivity
import com.bc.ymwh.main.ui.market.TescoDetailsActivity
import com.bc.ymwh.main.ui.order.listener.OnOrderCenterListener
import com.dalberex.ssds.common.data.SpannableRich
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.BottomLayout
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.market.MarketCommentActivity
import com.dalberex.ssds.ui.ds.ui.market.OrderDetailsActivity

class MarketOrderItemView : BaseOrderCenterItemView {

    /**
     * Stays null until setOnOrderCenterListener is called; gotoWaitingDelivery calls it with the
     * safe-call operator, so without a listener the address prompt click does nothing.
     */
    private var orderCenterListener: OnOrderCenterListener? = null

    constructor(context: Context) :super(context)
    constructor(context: Context, attrs: AttributeSet) :super(context, attrs)

    override fun updateUI(orderVo: OrderVo) {
        super.updateUI(orderVo)
        // The alternate serial-number label is used only when byOrderType is 100 and orderType is
        // 5; every other combination, including nulls, shows the plain order number.
        findViewById<TextView>(R.id.tv_order_number).text = if (orderVo.byOrderType != null && orderVo.byOrderType == 100 && orderVo.orderType != null && orderVo.orderType == 5) {
            "兑换流水号：${orderVo.orderId}"
        } else {
            "订单编号：${orderVo.orderId}"
        }
        // && binds tighter than ||, so this reads as (type 4) or (type 5); both hide the total
        // price, and the discount line below follows the same rule.
        findViewById<TextView>(R.id.tv_total_price).visibility = if (orderVo.orderType != null && orderVo.orderType == 4 || orderVo.orderType != null && orderVo.orderType == 5) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_total_discount_price).visibility = if (orderVo.orderType != null && orderVo.orderType == 4 || orderVo.orderType != null && orderVo.orderType == 5) View.GONE else View.VISIBLE
        // Only shows the left after-sale button here; distributionLeftAction decides where it
        // leads.
        if (orderVo.isAfterSale) {
            val btnLayout = findViewById<BottomLayout>(R.id.btnLayout)
            btnLayout.setLeftText("售后服务")
            btnLayout.setLeftVisibility(View.VISIBLE)
        }
        // Types 5 and 4 get their own payment text; any other type keeps whatever the base
        // updateUI wrote into tv_real_payment.
        if (orderVo.orderType != null && orderVo.orderType == 5) {
            val strFront = if (orderVo.byOrderType != null && orderVo.byOrderType == 100) {
                "花费 "
            } else {
                "总价 "
            }
            // With byOrderType 100 the amount is real money unless payType is 2, which shows the
            // score used; byOrderType 20 always shows zero; any other value leaves strRear empty,
            // so only the prefix is displayed and the amount spans cover no characters.
            var strRear = if (orderVo.byOrderType != null && (orderVo.byOrderType == 100)) {
                if (orderVo.payType != 2) {
                    "${StringUtil.formatZero(orderVo.tradeAmount)}元"
                } else {
                    "${orderVo.useScore}积分"
                }
            } else if (orderVo.byOrderType != null && orderVo.byOrderType == 20) {
                if (orderVo.payType != 2) {
                    "0元"
                } else {
                    "0积分"
                }
            } else {
                ""
            }

            // Example: prefix "总价 " (length 3) with strRear "0元" (length 2) gives a 5-character
            // string; the small size covers the prefix, indices 0 to 3, and the large size, colour
            // and bold spans cover indices 3 to 5, the amount only.
            val spannable = SpannableString("$strFront$strRear")
            // 小字体
            spannable.setSpan(AbsoluteSizeSpan(12, true), 0, strFront.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 大字体
            spannable.setSpan(AbsoluteSizeSpan(19, true), strFront.length, strFront.length + strRear.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 金额颜色
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_red)), strFront.length, strFront.length + strRear.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // 加粗
            spannable.setSpan(StyleSpan(Typeface.BOLD), strFront.length, strFront.length + strRear.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.tv_real_payment).text = spannable
        } else if (orderVo.orderType != null && orderVo.orderType == 4) {
            val strRear = if (orderVo.payType != 2) {
                "${StringUtil.formatZero(orderVo.tradeAmount)}元"
            } else {
                "${orderVo.useScore}积分"
            }
            // num is the same value as strRear without its unit, so its length marks where the
            // unit starts.
            val num = if (orderVo.payType != 2) {
                StringUtil.formatZero(orderVo.tradeAmount).toString()
            } else {
                orderVo.useScore.toString()
            }
            // Example: if formatZero yields "12.5", strRear is "12.5元", startEnd and endStart are
            // 4 and endEnd is 5, so the digits get size 19 and the unit size 17, both bold and in
            // the market colour.
            val fontRich = SpannableRich().apply {
                content = strRear
                start = 0
                startEnd = num.length
                endStart = num.length
                endEnd = strRear.length
                color1 = resources.getColor(R.color.market_color)
                color2 = resources.getColor(R.color.market_color)
                startSize = 19
                endSize = 17
                startStyle = Typeface.BOLD
                endStyle = Typeface.BOLD
            }
            findViewById<TextView>(R.id.tv_real_payment).text = RichTextUtil.getInstance().fontRichText(fontRich)
        }
    }

    override fun whenWaitDelivery(orderVo: OrderVo) {
        super.whenWaitDelivery(orderVo)
        if (orderVo.orderType != null && orderVo.orderType == 5 && orderVo.happyBuyOrderVo != null) {
            // hasAddr 0 is the only case that produces a button label; any other value leaves it
            // empty, which hides both the middle button and the winning-address line below.
            val rewardAddress = if (orderVo.happyBuyOrderVo.hasAddr == 0) {
                "立即填写地址"
            } else {
                ""
            }
            val btnLayout = findViewById<BottomLayout>(R.id.btnLayout)
            btnLayout.setMiddleText(rewardAddress)
            btnLayout.setMiddleTextColor(resources.getColor(R.color.market_color))
            btnLayout.setMiddleTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20)
            btnLayout.setMiddleVisibility(if (rewardAddress.isNotEmpty()) View.VISIBLE else View.GONE)
            findViewById<TextView>(R.id.tv_winning_address).visibility = if (rewardAddress.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun whenComplete(orderVo: OrderVo) {
        super.whenComplete(orderVo)
        // Applies only to orderType 5 orders with byOrderType 100 and a non-null happyBuyOrderVo;
        // everything else keeps the buttons set by the base class.
        if (orderVo.byOrderType != null && orderVo.byOrderType == 100 && orderVo.orderType != null && orderVo.orderType == 5) {
            if (orderVo.happyBuyOrderVo != null) {
                val rewardText = when (orderVo.happyBuyOrderVo.happyBuyStatus) {
                    1 -> "去分享"
                    2 -> "查看中奖订单"
                    3 -> "去乐购"
                    else -> ""
                }
                val btnLayout = findViewById<BottomLayout>(R.id.btnLayout)
                btnLayout.setMiddleText(rewardText)
                // Status 1 gets the grey text and outline, statuses 2 and 3 the market colour, and
                // any other status hides the middle button because its label is empty.
                btnLayout.setMiddleTextColor(if (orderVo.happyBuyOrderVo.happyBuyStatus == 1) resources.getColor(R.color.sub_title)
                else resources.getColor(R.color.market_color))
                btnLayout.setMiddleTextBackgroundResource(if (orderVo.happyBuyOrderVo.happyBuyStatus == 1) R.drawable.common_shape_gray_stroke_radius_20
                else R.drawable.common_shape_19_stroke_radius_20)
                btnLayout.setMiddleVisibility(if (orderVo.happyBuyOrderVo.happyBuyStatus == 1 || orderVo.happyBuyOrderVo.happyBuyStatus == 2 || orderVo.happyBuyOrderVo.happyBuyStatus == 3) View.VISIBLE else View.GONE)

                btnLayout.setRightText("再次乐购")
                btnLayout.setRightTextColor(resources.getColor(R.color.market_color))
                btnLayout.setRightTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20)
                // The right button is hidden once allBuy is true.
                btnLayout.setRightVisibility(if (orderVo.happyBuyOrderVo.allBuy) View.GONE else View.VISIBLE)
            }
        }
    }

    override fun whenEvaluate(orderVo: OrderVo) {
        // For orderType 5 the base evaluate handling never runs; the share button and tvSunScore
        // appear only when there is exactly one item and its commentStatus is 1, otherwise nothing
        // is added.
        if (orderVo.orderType != null && orderVo.orderType == 5) {
            if (orderVo.orderItemVos != null && orderVo.orderItemVos.size == 1) {
                if (orderVo.orderItemVos[0].commentStatus != null && orderVo.orderItemVos[0].commentStatus == 1) {
                    val btnLayout = findViewById<BottomLayout>(R.id.btnLayout)
                    btnLayout.setRightText("去晒单")
                    btnLayout.setRightTextColor(resources.getColor(R.color.market_color))
                    btnLayout.setRightTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20)
                    btnLayout.setRightVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tvSunScore).visibility = View.VISIBLE
                }
            }
        } else {
            super.whenEvaluate(orderVo)
        }
    }

    override fun gotoWaitingDelivery(orderVo: OrderVo) {
        // An orderType 5 order with a null happyBuyOrderVo does nothing here; with hasAddr 0 the
        // listener is asked to update the address using the order id and 1, otherwise the base
        // handling runs.
        if (orderVo.orderType != null && orderVo.orderType == 5) {
            if (orderVo.happyBuyOrderVo != null) {
                if (orderVo.happyBuyOrderVo.hasAddr == 0) {
                    orderCenterListener?.onUpdateAddress(orderVo.orderId, 1)
                } else {
                    super.gotoWaitingDelivery(orderVo)
                }
            }
        } else {
            super.gotoWaitingDelivery(orderVo)
        }
    }

    override fun clickLeftWithCompleteStatus() {
        // agree marks that byOrderType 100 takes over the click, so the base handler is skipped
        // even when happyBuyOrderVo is null or its status is not 1, 2 or 3.
        mOrderVo!!.let { orderVo ->
            var agree = false
            if (orderVo.byOrderType != null && orderVo.byOrderType == 100) {
                agree = true
                if (orderVo.happyBuyOrderVo != null) {
                    when (orderVo.happyBuyOrderVo.happyBuyStatus) {
                        1 -> {
                            // The cast requires the view's context to be an Activity and throws
                            // otherwise; the status values match the middle-button labels set in
                            // whenComplete.
                            Skeleton.component().shareFacade().share(context as Activity, 302, orderVo.modelCommonId)
                        }
                        2 -> {
                            context.startActivity(OrderDetailsActivity.actionView(context, orderVo.happyBuyOrderVo.goodsOrderId))
                        }
                        3 -> {
                            openTescoActivity(orderVo)
                        }
                    }
                }
            }
            if (!agree) {
                super.clickLeftWithCompleteStatus()
            }
        }
    }

    override fun distributionLeftAction() {
        mOrderVo?.let { orderVo ->
            orderVo.orderItemVos?.let {
                // Only a single-item order opens a per-item screen, chosen by afterSaleSource; an
                // empty or multi-item list goes to the goods-selection screen, and a null list
                // does nothing.
                if (it.size == 1) {
                    val item = it[0]
                    when (item.afterSaleSource) {
                        1 -> {
                            context.startActivity(AfterSalesServiceActivity.actionView(context, item.id))
                        }
                        2 -> {
                            // 找客服售后
                            Toaster.show(context, "该商品已找客服售后，请联系客服查看")
                        }
                        else -> {
                            context.startActivity(AfterSalesTypeActivity.actionView(context, orderVo, item))
                        }
                    }
                } else {
                    context.startActivity(AfterSaleSelectGoodsActivity.actionView(context, orderVo))
                }
            }
        }
    }

    override fun gotoOrderDetail() {
        mOrderVo!!.let { orderVo ->
            var agree = false
            // byOrderType 100 orders open the detail screen by modelCommonId instead of the base
            // order detail; the inner check repeats the outer one, so it is always true when
            // reached.
            if (orderVo.byOrderType != null && orderVo.byOrderType == 100) {
                agree = true
                if (orderVo.byOrderType != null && orderVo.byOrderType == 100) {
                    context.startActivity(TescoDetailsActivity.actionView(context, orderVo.modelCommonId))
                }
            }
            if (!agree) {
                super.gotoOrderDetail()
            }
        }
    }

    override fun distributionRightAction() {
        // The base action always runs first; for status 4 or 0 the detail screen is then started
        // as well.
        super.distributionRightAction()
        mOrderVo?.let { orderVo ->
            when (orderVo.status) {
                4, 0 -> {
                    openTescoDetailsActivity(orderVo)
                }
            }
        }
    }

    override fun gotoConfirmReceipt() {
        mOrderVo?.let { orderVo ->
            var agree = false
            if (orderVo.orderType != null && (orderVo.orderType == 5 || orderVo.orderType == 4)) {
                agree = true
                // orderType 5 passes type 6 and orderType 4 passes type 2 to the pay-success
                // screen; only the first item's id is added, and only when the item list is
                // non-empty.
                val type = if (orderVo.orderType != null && orderVo.orderType == 5) 6 else 2
                val intent = MarketPaySuccessActivity.actionPaySuccessActivity(context, type)
                intent.putExtra("EXTRA_MODEL_COMMON_ID", orderVo.modelCommonId)
                if (orderVo.orderItemVos != null && orderVo.orderItemVos.isNotEmpty()) {
                    intent.putExtra("MARKET_ORDER_ITEM_ID", orderVo.orderItemVos[0].id)
                }
                context.startActivity(intent)
            }
            if (!agree) {
                super.gotoConfirmReceipt()
            }
        }
    }

    override fun gotoComment() {
        mOrderVo?.let { orderVo ->
            var agree = false
            // For orderType 5 the comment screen is opened for the first item only; with no items
            // nothing happens and the base comment handling is still skipped.
            if (orderVo.orderType != null && orderVo.orderType == 5) {
                agree = true
                if (orderVo.orderItemVos != null && orderVo.orderItemVos.isNotEmpty()) {
                    val intent = MarketCommentActivity.actionView(context, orderVo.orderItemVos[0].id)
                    intent.putExtra("MARKET_COMMENT_SUCCESS_TYPE", 5)
                    context.startActivity(intent)
                }
            }
            if (!agree) {
                super.gotoComment()
            }
        }
    }

    override fun setOnOrderCenterListener(listener: OnOrderCenterListener?) {
        this.orderCenterListener = listener
    }

    /**
     * Both helpers start their screen directly on the view's context; openTescoActivity ignores
     * the order it receives.
     */
    private fun openTescoDetailsActivity(orderVo: OrderVo) {
        context.startActivity(TescoDetailsActivity.actionView(context, orderVo.modelCommonId))
    }

    private fun openTescoActivity(orderVo: OrderVo) {
        context.startActivity(TescoActivity.actionView(context))
    }
}
