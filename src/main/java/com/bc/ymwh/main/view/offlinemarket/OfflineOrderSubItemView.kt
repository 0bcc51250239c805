/*
 * Fills one product row from an order and one of its sub items: image, name, merchant, freight,
 * shipment state, refund label, spec, price and quantity. Several choices read the whole order
 * (order type, virtual flag, freight type, delivery type and item count), so the same sub item can
 * render differently in different orders. Shipment state and the per-row review button appear only
 * when the order holds more than one item.
 */
package com.bc.ymwh.main.view.offlinemarket

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.MarketOrder
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.LayoutOfflineOrderSubItemBinding
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketCommentActivity

class OfflineOrderSubItemView : FrameLayout {
    private var binding: LayoutOfflineOrderSubItemBinding =
        LayoutOfflineOrderSubItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setItems(marketOrder: MarketOrder, marketOrderSubItem: MarketOrderSubItem) {
        val defaultDrawable = context.getDrawable(R.drawable.ic_default_single)
        Skeleton.component().appNavigator().loadUrlToImageView(binding.ivIcon,context,marketOrderSubItem.goodsImgUrl,defaultDrawable)
        binding.tvCommodityName.text = marketOrderSubItem.goodsName
        // The merchant line is hidden when orderType is 2 or storeName is empty, though its text
        // is still set below.
        binding.tvStoreName.visibility =  if (marketOrder.orderType != 2 && !TextUtils.isEmpty(marketOrderSubItem.storeName)) View.VISIBLE else View.GONE
        binding.tvStoreName.text = "商户：" + marketOrderSubItem.storeName
        // This hides the delivery label, but the multi-item block below runs afterwards and may
        // show it again when deliveryType is 2.
        if (marketOrder.isVirtual == 1 || marketOrder.freightType == 4) {
            binding.tvGoodsDeliver.visibility = View.GONE
            binding.tvFreightType.visibility = View.GONE
        } else {
            // Any sub-item freightType other than 1 reads as free shipping.
            binding.tvFreightType.text = "运费：" + if (marketOrderSubItem.freightType == 1) "到付" else "包邮"
            // In this branch marketOrder.freightType is never 4, so the label is always shown
            // here.
            binding.tvFreightType.visibility = if (marketOrder.freightType == 4) View.GONE else View.VISIBLE
        }
        if (marketOrder.orderItemVos.size > 1) {
            binding.tvGoodsDeliver.visibility = if (marketOrder.deliveryType == 2) View.VISIBLE else View.GONE
            // goodsDeliver 1 means awaiting shipment, and every other value shows as shipped.
            binding.tvGoodsDeliver.text = if (marketOrderSubItem.goodsDeliver == 1) "待发货" else "已发货"
            val drawableId = if (marketOrderSubItem.goodsDeliver == 1) R.drawable.ic_wait_shipment else R.drawable.ic_had_shiped
            val drawable = context.getDrawable(drawableId)
            // This throws if the drawable cannot be resolved.
            drawable!!
            // setCompoundDrawables draws with the bounds already on the drawable, so without this
            // it would have zero size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvGoodsDeliver.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.tvGoodsDeliver.visibility = View.GONE
        }
        val refundText = when (marketOrderSubItem.refundStatus) {
            1 -> "退款中"
            2 -> "退款成功"
            3 -> "拒绝退款"
            else -> ""
        }
        // Hiding first means a repeat call whose status is outside 1–3 removes an earlier refund
        // label.
        binding.tvRefund.visibility = View.GONE
        if (!TextUtils.isEmpty(refundText)) {
            binding.tvRefund.visibility = View.VISIBLE
            binding.tvRefund.text = refundText
        }
        binding.tvStyleSize.text = marketOrderSubItem.goodsSpecText
        // The review button shows only for multi-item orders whose sub item has commentStatus 1.
        if (marketOrder.orderItemVos.size > 1) {
            if (marketOrderSubItem.commentStatus == 1) {
                binding.tvEvaluation.visibility = View.VISIBLE
                binding.tvEvaluation.setOnClickListener { openCommentView(marketOrderSubItem, it) }
            } else {
                binding.tvEvaluation.visibility = View.GONE
            }
        } else {
            binding.tvEvaluation.visibility = View.GONE
        }
        val price = RichTextUtil.getInstance().fontRichText("¥${StringUtil.formatZero(marketOrderSubItem.price)}", 10, 14, 0, 1)
        binding.tvMoney.text = price
        // For example, an originalNumber of 3 shows as "x3".
        binding.tvPiece.text = "x${marketOrderSubItem.originalNumber}"
    }


    private fun openCommentView(marketOrderSubItem: MarketOrderSubItem, view: View) {
        // The comment screen is keyed by this sub item's orderItemId.
        context.startActivity(OfflineMarketCommentActivity.actionView(context, marketOrderSubItem.orderItemId))
    }
}
