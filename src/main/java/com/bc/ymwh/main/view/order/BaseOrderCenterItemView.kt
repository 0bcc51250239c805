/*
 * Renders one order card in the order centre and turns its buttons into order actions. setData
 * stores the OrderVo in mOrderVo, then updateUI fills the number, status, goods list and price
 * lines, and updateButtonsByStatus picks the bottom buttons from the status code. initEvent then
 * wires clicks to the distribution*Action methods. Those methods read mOrderVo when the click
 * happens and branch on the same status codes to open screens, show dialogs or send requests. Open
 * hooks with empty bodies let subclasses add behaviour for the left button, completed orders and
 * orders waiting for delivery.
 */
package com.bc.ymwh.main.view.order

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.entity.bus.OrderCenterRefreshEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.OrderItemVo
import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.ui.order.OrderDetailActivity
import com.bc.ymwh.main.ui.order.listener.OnOrderCenterListener
import com.bc.ymwh.main.ui.pay.PaymentActivity
import com.bc.ymwh.main.view.market.OrderCenterItemView
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.BottomLayout
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.market.MarketCommentActivity
import com.dalberex.ssds.ui.ds.ui.market.MarketOptionActivity
import com.dalberex.ssds.ui.ds.ui.market.OrderDetailsActivity
import com.dalberex.ssds.ui.ds.ui.market.PaymentOrderActivity
import com.dalberex.ssds.ui.ds.util.DialogUtils

/**
 * 订单中心中间区域的公用UI
 */
open class BaseOrderCenterItemView : FrameLayout {

    /**
     * The current order. It is written only by setData, and every click handler and dialog
     * callback reads it when it fires rather than capturing a copy.
     */
    var mOrderVo: OrderVo? = null

    /**
     * Both constructors inflate item_order_center into this FrameLayout, so every findViewById in
     * the class looks inside that layout.
     */
    @JvmOverloads
    constructor(context: Context) : super(context){
        LayoutInflater.from(context).inflate(R.layout.item_order_center, this)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_order_center, this)
    }


    /**
     * Hook with an empty body in this class; the listener is ignored unless a subclass overrides
     * it.
     */
    open fun setOnOrderCenterListener(listener: OnOrderCenterListener?) {}


    /**
     * 设置数据到UI
     */
    open fun setData(orderVo: OrderVo?) {
        // The field is stored even when null, but a null order leaves the views and listeners from
        // the previous setData untouched.
        this.mOrderVo = orderVo
        // updateUI must run before initEvent so that the buttons are configured before their
        // handlers are attached.
        if (orderVo != null) {
            updateUI(orderVo)
            initEvent()
        }
    }


    /**
     * 更新UI
     */
    open fun updateUI(orderVo: OrderVo) {
        val tvOrderNumber = findViewById<TextView>(R.id.tv_order_number)
        tvOrderNumber.text = "订单编号：" + orderVo.orderId

        // 交易状态
        val tvTransactionStatus = findViewById<TextView>(R.id.tv_transaction_status)
        tvTransactionStatus.text = orderVo.statusDescribe

        // 默认隐藏
        findViewById<View>(R.id.tv_unpaid_payment).visibility = View.GONE
        // Every optional widget is hidden first, and the status branches below show only what they
        // need. A view given a new order therefore does not keep buttons or hints from the old
        // one.
        findViewById<View>(R.id.tvSunScore).visibility = View.GONE
        findViewById<View>(R.id.tv_winning_address).visibility = View.GONE
        findViewById<BottomLayout>(R.id.btnLayout).setLeftVisibility(View.GONE)
        findViewById<BottomLayout>(R.id.btnLayout).setMiddleVisibility(View.GONE)
        findViewById<BottomLayout>(R.id.btnLayout).setRightVisibility(View.GONE)


        // 设置 底部按钮显示的UI
        updateButtonsByStatus(orderVo)

        // ---------------设置商品Item
        val items = orderVo.orderItemVos
        // A null or empty item list leaves the embedded goods view untouched and without an item
        // listener.
        if (items != null && !items.isEmpty()) {
            // A null byOrderType counts as false, so only a value of exactly 20 sets isOneYuan.
            val isOneYuan = orderVo.byOrderType?.let {
                it == 20 } ?: false

            val itemView = findViewById<OrderCenterItemView>(R.id.order_center_item)
            itemView.setItems(orderVo, items, isOneYuan, 1)
            itemView.setOnOrderCenterItemListener(object : OrderCenterItemView.OnOrderCenterItemListener {
                override fun managerItemClick(order: OrderVo, orderItemVo: OrderItemVo) {
                    // A null byOrderType passes both tests, so item clicks open the detail screen
                    // for every type except 40 and 42.
                    if (order.byOrderType?.let { it != 40 } ?: true
                        && order.byOrderType?.let { it != 42 } ?: true) {
                        gotoOrderDetail()
                    }
                }
            })
        }


        // ---------------- 设置 总价、优惠、实付款
        val totalAmount = orderVo.totalAmount
        // The non-null assertion throws if totalAmount is null.
        val totalStr = "总价¥" + StringUtil.formatZero(totalAmount!!) + "，"
        val totalSpannableString = SpannableString(totalStr)
        // Index 2 is the ¥ sign after the two-character label. For example, "总价¥12，" gets 10sp on
        // ¥ and 12sp from index 3 to the end, including the trailing comma.
        totalSpannableString.setSpan(AbsoluteSizeSpan(10, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 改变字体
        totalSpannableString.setSpan(AbsoluteSizeSpan(12, true), 3, totalStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 改变字体
        findViewById<TextView>(R.id.tv_total_price).text = totalSpannableString

        val couponDeductAmount = orderVo.couponDeductAmount
        // The label and sign have the same layout as the total, so the same span offsets 2 and 3
        // apply. This string has no trailing comma.
        val theKeyStr = "优惠¥" + StringUtil.formatZero(couponDeductAmount!!)
        val theKeySpannableString = SpannableString(theKeyStr)
        theKeySpannableString.setSpan(AbsoluteSizeSpan(10, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 改变字体
        theKeySpannableString.setSpan(AbsoluteSizeSpan(12, true), 3, theKeyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 改变字体
        findViewById<TextView>(R.id.tv_total_discount_price).text = theKeySpannableString

        var paidString = "实付款 "
        // Only an exact 0.0 shows 免费; any other amount shows ¥ followed by the formatted value.
        paidString += if (orderVo.tradeAmount != 0.0) "¥" + StringUtil.formatZero(orderVo.tradeAmount) else "免费"
        val spannableString = SpannableString(paidString)
        // "实付款 " takes indices 0 to 3, so the value starts at index 4. When the integer part is 0
        // the 12sp span is empty (4 to 4) and 19sp covers everything from index 4. For "实付款 免费"
        // that is both characters. Otherwise ¥ at index 4 gets 12sp and the digits from index 5
        // get 19sp.
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 4, if (orderVo.tradeAmount.toInt() == 0) 4 else 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 改变字体
        spannableString.setSpan(AbsoluteSizeSpan(19, true), if (orderVo.tradeAmount.toInt() == 0) 4 else 5, paidString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 改变字体
        // Colour and bold cover the whole value from index 4, whichever size split applies.
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_red)), 4, paidString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)// 颜色
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 4, paidString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 加粗


        // 实付款
        findViewById<TextView>(R.id.tv_real_payment).text = spannableString
    }



    /**
     * 设置底部按钮UI状况
     */
    private fun updateButtonsByStatus(orderVo: OrderVo) {
        // A null status shows no bottom buttons at all. Unlisted codes also fall through with
        // every button left hidden.
        orderVo.status?.let {
            when(it) {

                // --- 未付款
                1 -> { showUnpaidButtons(orderVo) }

                // --- 待发货
                2 -> { whenWaitDelivery(orderVo) }


                // --- 待收货
                3 -> { showConfirmReceiptButton(orderVo) }

                // --- 待评价
                9 -> { whenEvaluate(orderVo) }

                // --- 已完成 、 已取消
                0, 4 -> { whenComplete(orderVo) }
            }
        }
    }


    /**
     * Open so subclasses can change the waiting-for-review buttons. The right button and the
     * middle button are decided independently.
     */
    open fun whenEvaluate(orderVo: OrderVo) {
        // 待评价有 详情、 评价、如果是定制服务还有 咨询老师
        // ---- 右边按钮 评价

        val orderItemVos = orderVo.orderItemVos
        // The 评价 button needs exactly one item whose commentStatus is 1 and whose isAfterSale is
        // not 1. A null isAfterSale counts as not 1.
        if (orderItemVos != null && orderItemVos.size == 1 && orderItemVos[0].commentStatus != null
            && orderItemVos[0].commentStatus == 1
            && (orderItemVos[0].isAfterSale == null || orderItemVos[0].isAfterSale != 1)) {
            findViewById<BottomLayout>(R.id.btnLayout).setRightText("评价")
            findViewById<BottomLayout>(R.id.btnLayout).setRightTextColor(resources.getColor(R.color.market_color))
            findViewById<BottomLayout>(R.id.btnLayout).setRightTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20)
            findViewById<BottomLayout>(R.id.btnLayout).setRightVisibility(View.VISIBLE)
        }

        // 定制
        if (orderVo.guideStatus == 1 || orderVo.guideStatus == 2) {
            // --- 中间按钮 咨询老师
            findViewById<BottomLayout>(R.id.btnLayout).setMiddleText("咨询老师")
            // The middle button's background is set through setMoreTextBackgroundResource, both
            // here and in showUnpaidButtons.
            findViewById<BottomLayout>(R.id.btnLayout).setMoreTextBackgroundResource(R.drawable.common_shape_gray_stroke_radius_20)
            findViewById<BottomLayout>(R.id.btnLayout).setMiddleTextColor(resources.getColor(R.color.sub_title))
            findViewById<BottomLayout>(R.id.btnLayout).setMiddleVisibility(View.VISIBLE)
        } else if (orderVo.guideStatus == 3) {
            // --- 中间按钮  已结束
            findViewById<BottomLayout>(R.id.btnLayout).setMiddleText("咨询已结束")
            findViewById<BottomLayout>(R.id.btnLayout).setMoreTextBackgroundResource(R.drawable.common_shape_gray_stroke_radius_20)
            findViewById<BottomLayout>(R.id.btnLayout).setMiddleTextColor(resources.getColor(R.color.color_ccc))
            // Any guideStatus other than 1, 2 or 3 leaves the middle button hidden.
            findViewById<BottomLayout>(R.id.btnLayout).setMiddleVisibility(View.VISIBLE)
        }
    }


    /**
     * 待收货的情况下按钮UI
     */
    private fun showConfirmReceiptButton(vo: OrderVo) {
        // --- 右按钮 确定收货
        if (mOrderVo!!.deliveryType == null || mOrderVo!!.deliveryType != 2) {
            // Reads mOrderVo rather than the vo parameter, so it depends on setData having stored
            // the order first. A deliveryType of 2 hides the confirm button; null or any other
            // value shows it.
            findViewById<BottomLayout>(R.id.btnLayout).setRightText("确认收货")
            findViewById<BottomLayout>(R.id.btnLayout).setRightTextColor(resources.getColor(R.color.market_color))
            findViewById<BottomLayout>(R.id.btnLayout).setRightTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20)
            findViewById<BottomLayout>(R.id.btnLayout).setRightVisibility(View.VISIBLE)
        }
    }


    /**
     * 未付款的情况下按钮UI
     */
    private fun showUnpaidButtons(vo: OrderVo) {
        // --- 中间按钮 取消订单

        findViewById<View>(R.id.tv_unpaid_payment).visibility = View.GONE
        // Unpaid orders always get both buttons: cancel in the middle and pay on the right. The
        // handlers key off the same status code 1.
        findViewById<BottomLayout>(R.id.btnLayout).setMiddleText("取消订单")
        findViewById<BottomLayout>(R.id.btnLayout).setMiddleTextColor(resources.getColor(R.color.sub_title))
        findViewById<BottomLayout>(R.id.btnLayout).setMoreTextBackgroundResource(R.drawable.common_shape_gray_stroke_radius_20)
        findViewById<BottomLayout>(R.id.btnLayout).setMiddleVisibility(View.VISIBLE)

        // --- 右按钮 立即支付
        findViewById<BottomLayout>(R.id.btnLayout).setRightText("立即支付")
        findViewById<BottomLayout>(R.id.btnLayout).setRightTextColor(resources.getColor(R.color.market_color))
        findViewById<BottomLayout>(R.id.btnLayout).setRightTextBackgroundResource(R.drawable.common_shape_19_stroke_radius_20)
        findViewById<BottomLayout>(R.id.btnLayout).setRightVisibility(View.VISIBLE)
    }


    /**
     * Hook with an empty body for statuses 0 and 4; subclasses decide what buttons a finished or
     * cancelled order shows.
     */
    open fun whenComplete(orderVo: OrderVo) {
    }


    /**
     * Hook with an empty body for status 2, so the base class shows no delivery-stage buttons.
     */
    open fun whenWaitDelivery(orderVo: OrderVo) {
    }







    ///////////////////////////////////////////// *************** 底部按钮点击事件
    open fun initEvent() {

        // A tap on the goods area always opens the order detail, whatever byOrderType is. This
        // differs from the per-item listener, which skips types 40 and 42.
        findViewById<LinearLayout>(R.id.ll_order_item).setOnClickListener { onOrderItemClick(this@BaseOrderCenterItemView, it) }


        // Every setData with a non-null order calls this again. The handlers only forward to the
        // open distribution methods, so subclasses change behaviour by overriding those.
        findViewById<BottomLayout>(R.id.btnLayout).setOnBottomLayoutListener(object : BottomLayout.OnBottomLayoutListener {
            override fun onMore() {}

            override fun onLeft() {
                // Goes to distributionLeftAction, which is empty in this class, and updateUI
                // always hides the left button.
                this@BaseOrderCenterItemView.distributionLeftAction()
            }

            override fun onMiddle() {
                this@BaseOrderCenterItemView.distributionMiddleAction()
            }

            override fun onRight() {
                this@BaseOrderCenterItemView.distributionRightAction()
            }
        })
    }


    // 处理左按钮
    open fun distributionLeftAction() {

    }


    // 进入订单详情
    private fun onOrderItemClick(orderItemView: BaseOrderCenterItemView, view: View) {
        // Goes through the passed view instance so that an overridden gotoOrderDetail in a
        // subclass is used.
        orderItemView.gotoOrderDetail()
    }


    open fun gotoOrderDetail() {
        mOrderVo
                ?.let {
                    // Type 20 opens OrderDetailsActivity with only the order id. Any other type,
                    // null included, opens OrderDetailActivity, which also takes byOrderType (0
                    // for null).
                    if (it.byOrderType == null || it.byOrderType != 20) {
                        val intent = OrderDetailActivity.actionView(context, it.orderId, it.byOrderType ?: 0)
                        context.startActivity(intent)

                    } else {
                        context.startActivity(OrderDetailsActivity.actionView(context, it.orderId))
                    }
                }
    }


    // 中间按钮点击事件
    open fun distributionMiddleAction() {
        // The middle button has a different meaning per status. Unlisted codes and a null status
        // fall to the else branch, which for status 1 is the cancel-order button shown by
        // showUnpaidButtons.
        mOrderVo?.let {
            orderVo ->

            when(orderVo.status) {
                // 咨询
                9 -> {
                    startMarketConsulting(orderVo.orderId)
                }
                // 卖家发货
                2 -> {
                    gotoWaitingDelivery(orderVo)
                }
                // 待收货
                3 -> {
                    gotoOrderDetail()
                }
                // 已完成， 立即再买
                4, 0 -> { clickLeftWithCompleteStatus() }

                // 默认： 取消订单
                else -> {
                    showCancelOrderDialog()
                }
            }

        }

    }

    //  --------待发货 进入订单详情
    open fun gotoWaitingDelivery(orderVo: OrderVo) {
        // The default just opens the detail screen; subclasses can override this for status 2.
        gotoOrderDetail()
    }


    private fun startMarketConsulting(orderId: Long?) {
        // A null order id does nothing. Otherwise the consultation is started through the Skeleton
        // component's Tencent IM facade.
        orderId?.let {
            Skeleton.component()
                    .tencentImFacade()
                    .starMarketConsulting(context, it)
        }
    }

    //  --------已完成 跳转立即再买

    open fun clickLeftWithCompleteStatus() {
        mOrderVo?.let {
            cartList ->
            val datas = ArrayList<GoodOrderConfirms>()
            cartList.orderItemVos?.let {
                it.forEach {
                    datas.add(it.toGoodsOrderConfirms(cartList.modelCommonId))
                }
            }
            val intent = PaymentOrderActivity.actionView(context, datas, 0)

            cartList.orderItemVos?.let {
                // The product flags are added only for single-item orders, taken from that one
                // item.
                if (it.size == 1) {
                    intent.putExtra("PRODUCT_IS_VIRTUAL", it[0].isVirtual)
                    intent.putExtra("PRODUCT_IS_CUSTOMIZED", it[0].isCustomized)
                    intent.putExtra("PRODUCT_CUSTOMIZED_TIPS", it[0].customizedTips)
                }
            }
            context.startActivity(intent)
        }
    }


    /**
     * 右边按钮事件处理
     */
    open fun distributionRightAction() {
        // Only statuses 1, 9 and 3 have a right-button action; other codes and null do nothing.
        mOrderVo?.let {
            orderVo ->
            when(orderVo.status) {
                // 待付款， 去支付
                1 -> { gotoPayment() }
                // 待评价， 去评价
                9 -> { gotoComment() }
                // 待收货， 确认收货
                3 -> { showConfirmReceiptDialog() }
            }
        }
    }

    // 去支付
    private fun gotoPayment() {
        // byOrderType is asserted non-null here, while orderId is passed as stored.
        mOrderVo?.let { context.startActivity(PaymentActivity.actionView(context,
            it.orderId, it.byOrderType!!)) }
    }

    // 去评论
    open fun gotoComment() {
        mOrderVo?.let {
            it.orderItemVos?.let {
                // Only the first item's id is sent to the comment screen, which fits the
                // single-item check in whenEvaluate.
                if (!it.isEmpty()) {
                    context.startActivity(MarketCommentActivity.actionView(context, it[0].id))
                }
            }
        }
    }

    // 确认收货对话框
    private fun showConfirmReceiptDialog() {
        // Only the positive callback sends the request; the negative callback does nothing.
        DialogUtils.showCommonDialog(context, "确认是否收到货物？", "", context.getString(R.string.cancel), context.getString(R.string.confirm), object : CommonDialogUtils.OnDialogListener {
            override fun clickPositive() {
                requestConfirmReceipt()
            }

            override fun clickNegative() {}
        })
    }


    // 取消订单
    private fun showCancelOrderDialog() {
        // In this dialog the callbacks are reversed: cancelOrder runs from clickNegative and
        // clickPositive does nothing.
        DialogUtils.showCommonDialog(
            context, "订单还未支付，确定要取消吗？",
            "", "取消订单", "再考虑下",
            object : CommonDialogUtils.OnDialogListener {
                override fun clickPositive() {
                    // 点击再考虑

                }

                override fun clickNegative() {
                    // 点击取消订单
                    cancelOrder()
                }
            }
        )
    }



    // 取消订单请求
    open fun cancelOrder() {
        mOrderVo?.let {
            orderVo ->
            request { DsModel.model().updateOrderStatus(orderVo.orderId, 0) }.response(
                { if (it) {
                    Toaster.show(context, "取消成功")
                    // On success the whole order centre is told to reload through the bus instead
                    // of this card updating itself.
                    refreshOrderCenter()
                } else {
                    Toaster.show(context, "取消失败")
                }
                },
                {
                    Toaster.show(context, it)
                })
        }
    }



    // 确认收货请求
    private fun requestConfirmReceipt() {
        mOrderVo?.let { orderVo ->
            val orderId = orderVo.orderId
            // A false result is silent; only true moves on to the confirm-receipt screen.
            request { DsModel.model().confirmReceivingGoods(orderId) }.response(
                { if (it) {
                    gotoConfirmReceipt()
                }},
                { Toaster.show(context, it) })
        }
    }


    // 进入确认收货
    open fun gotoConfirmReceipt() {
        mOrderVo?.let {
            orderVo ->
            val intent = MarketOptionActivity.actionView(context, 2)
            intent.putExtra("EXTRA_ORDER_NUMBER", orderVo.orderId)
            // true: 定制订单
            intent.putExtra("EXTRA_GOOD_TYPE", orderVo.guideStatus > 0)
            orderVo.orderItemVos?.let {
                if (!it.isEmpty()) {
                    intent.putExtra("MARKET_ORDER_ITEM_ID", it[0].id)
                }
            }
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that activity in the task and
            // closes any activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    // 刷新订单状态
    fun refreshOrderCenter() {
        // Posts an OrderCenterRefreshEvent on the bus held by KTMainModel, so any subscriber to
        // that event reloads; this card holds no list of its own.
        KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
    }

}
