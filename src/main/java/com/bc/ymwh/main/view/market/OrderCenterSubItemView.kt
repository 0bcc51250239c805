/*
 * Renders one item row of an order: setItems reads fields of the whole OrderVo and of one
 * OrderItemVo, then sets the text, icons and visibility of the inflated layout's views.
 * Order-level codes decide which blocks appear: orderType, byOrderType, status, deliveryType and
 * the item count. Item-level codes pick the labels: freightType, expressStatus, afterSaleSource,
 * refundStatus and commentStatus. The caller also passes isGoods, which gates price and quantity,
 * and afterSalesType, which gates the evaluate button. Each call sets every view again, so the
 * same view can be rebound to another item.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bc.ymwh.main.entity.OrderItemVo
import com.bc.ymwh.main.entity.OrderVo
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.LayoutOrderCenterSubitemBinding
import com.dalberex.ssds.ui.ds.ui.market.MarketCommentActivity

class OrderCenterSubItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated once in init and attached to this view; setItems writes to the views only through
     * it.
     */
    private var binding: LayoutOrderCenterSubitemBinding

    init {
        binding =
            LayoutOrderCenterSubitemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setItems(order: OrderVo, orderItemVo: OrderItemVo, isGoods: Boolean, afterSalesType: Int) {
        //设置数据
        //图片
        val drawableDefault = context.getDrawable(R.drawable.ic_default_single)
        // Loads productImgUrl into ivIcon through the app navigator, with ic_default_single passed
        // as the fallback drawable.
        Skeleton.component().appNavigator().loadUrlToImageView(binding.ivIcon, context,
            orderItemVo.productImgUrl, drawableDefault)
        //店铺名
        binding.tvStoreName.visibility = if (TextUtils.isEmpty(orderItemVo.storeName)) GONE else VISIBLE
        binding.tvStoreName.text = "商户：${orderItemVo.storeName}"
        //运费类型
        if (orderItemVo.freightType == null) {
            // A null freightType hides both the freight label and the shipment label, so the
            // shipment check below runs only for items that have a freight type.
            binding.tvFreightType.visibility = GONE
            binding.tvGoodsDeliver.visibility = GONE
        } else {
            // Any non-null freightType other than 1 reads 包邮; freightType 4 still gets that text,
            // but the next step hides it, as it does for every orderType 5 order.
            binding.tvFreightType.text = "运费：${if (orderItemVo.freightType != null) if (orderItemVo.freightType == 1) "到付" else "包邮" else "到付"}"
            binding.tvFreightType.visibility = if (order.orderType == 5) {
                GONE
            } else {
                if (orderItemVo.freightType == 4) GONE else VISIBLE
            }
            //货单状态
            if (order.orderItemVos!!.size > 1 && order.status == 3 && order.deliveryType == 2) {
                // The shipment label appears only when the order holds more than one item, status
                // is 3 and deliveryType is 2; orderItemVos must be non-null or the !! throws.
                binding.tvGoodsDeliver.visibility = VISIBLE
                // expressStatus 1 or null counts as waiting (待发货 with the wait icon); any other
                // value, e.g. 2, shows 已发货 with the shipped icon.
                binding.tvGoodsDeliver.text =
                    if (orderItemVo.expressStatus != null) if (orderItemVo.expressStatus == 1) "待发货" else "已发货" else "待发货"
                val drawable =
                    context.getDrawable(if (orderItemVo.expressStatus != null) if (orderItemVo.expressStatus == 1) R.mipmap.common_icon_wait_shipment else R.mipmap.common_icon_had_shiped else R.mipmap.common_icon_wait_shipment)
                drawable!!.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                ) // 必须设置图片的大小否则不显示
                binding.tvGoodsDeliver.setCompoundDrawables(drawable, null, null, null)
            } else {
                binding.tvGoodsDeliver.visibility = GONE
            }
        }
        //标识
        binding.iconLabel.visibility =
            if (order.byOrderType == 100 && order.orderType == 5) VISIBLE else GONE
        binding.iconLabel.isSelected = true
        // The winning icon needs byOrderType 20, orderType 5 and a happy-buy status of 2; a null
        // happy-buy object hides it through the safe call.
        binding.iconHappyWinning.visibility =
            if (order.byOrderType == 20 && order.orderType == 5 && order.happyBuyOrderVo?.happyBuyStatus == 2) VISIBLE else GONE
        //标题
        binding.tvCommodityName.text = orderItemVo.productName

        //售后
        val tipStr = if (orderItemVo.afterSaleSource != null && orderItemVo.afterSaleSource == 1) {
            //1售后中，2 售后结束
            if (orderItemVo.isAfterSale != null && orderItemVo.isAfterSale == 1) {
                "售后中"
            } else if (orderItemVo.isAfterSale != null && orderItemVo.isAfterSale == 2) {
                "售后结束"
            } else {
                val s = ""
                s

            }
        } else if (orderItemVo.afterSaleSource != null && orderItemVo.afterSaleSource == 2) {
            //1退款中，2退款成功，3拒绝退款，4部分退款
            if (orderItemVo.refundStatus != null && orderItemVo.refundStatus == 1) {
                "退款中"
            } else if (orderItemVo.refundStatus != null && orderItemVo.refundStatus == 2) {
                "退款成功"
            } else if (orderItemVo.refundStatus != null && orderItemVo.refundStatus == 3) {
                "拒绝退款"
            } else if (orderItemVo.refundStatus != null && orderItemVo.refundStatus == 4) {
                "部分退款"
            } else {
                val s = ("")
                s

            }
        } else {
            val s = ("")
            s

        }
        // tipStr depends on afterSaleSource. Source 1 maps isAfterSale 1/2 to 售后中/售后结束, and source
        // 2 maps refundStatus 1 to 4 to the refund labels. The refund tag is shown only when one
        // of those labels was chosen, so source 2 with refundStatus 5 hides it.
        binding.tvRefund.visibility = if (!TextUtils.isEmpty(tipStr)) VISIBLE else GONE
        binding.tvRefund.text = tipStr
        //规格
        binding.tvStyleSize.setMaxLines(2)
        binding.tvStyleSize.text =
            if (order.byOrderType == 100) {
                // With byOrderType 100 the spec line shows the period, e.g. periodsNumber 7 gives
                // 第7期; without a happy-buy object it is left blank.
                order.happyBuyOrderVo?.run {
                    "第${periodsNumber}期"
                } ?: run { "" }
            } else {
                // Otherwise orderType 4 and 5 replace the spec with a fixed label, and every other
                // type shows productSpec.
                if (order.orderType == 4) {
                    "积分兑换"
                } else if (order.orderType == 5) {
                    "欢乐购"
                } else {
                    orderItemVo.productSpec
                }
            }
        //白富美
        binding.tescoSignLabel.visibility =
            if (order.byOrderType == 100 && order.happyBuyOrderVo != null) VISIBLE else GONE
        // The label receives the happy-buy object even when it is null and the label is hidden.
        binding.tescoSignLabel.setItems(order.happyBuyOrderVo)
        //评价
        if (order.orderItemVos!!.size > 1) {
            // Evaluation is offered only on multi-item orders, and only for items with
            // commentStatus 1 that are not in after-sale (isAfterSale 1). The caller must also
            // pass afterSalesType 1.
            if (orderItemVo.commentStatus == null || orderItemVo.commentStatus != 1) {
                binding.tvEvaluation.visibility = GONE
            } else {
                binding.tvEvaluation.visibility =
                    if (orderItemVo.isAfterSale != null && orderItemVo.isAfterSale == 1) GONE else if (afterSalesType == 1) VISIBLE else GONE
                // The listener is set only on this branch; tapping starts MarketCommentActivity
                // for this item's id.
                binding.tvEvaluation.setOnClickListener {
                    context.startActivity(
                        MarketCommentActivity.actionView(
                            context,
                            orderItemVo.id
                        )
                    )
                }
            }
        } else {
            binding.tvEvaluation.visibility = GONE
        }
        //价格
        val priceStr = "¥" + StringUtil.formatZero(orderItemVo.productPrice)
        val priceSpan = RichTextUtil.getInstance().fontRichText(priceStr, 10, 14, 0, 1)
        // The price is hidden for orderType 5 and 4 and otherwise follows isGoods, e.g. orderType
        // 1 with isGoods true shows it.
        binding.tvMoney.text = priceSpan
        //欢乐购和积分兑换不显示价格
        binding.tvMoney.visibility =
            if (order.orderType == 5) GONE else if (isGoods && (order.orderType != 4)) VISIBLE else GONE
        // Quantity uses originalNumber and, like the price, is shown only when isGoods is true.
        binding.tvPiece.text = "x" + orderItemVo.originalNumber

        binding.tvPiece.visibility = if (isGoods) VISIBLE else GONE
        // The right-hand column is hidden for byOrderType 40 regardless of the flags above.
        binding.llRight.visibility = if (order.byOrderType == 40) GONE else VISIBLE
    }
}
