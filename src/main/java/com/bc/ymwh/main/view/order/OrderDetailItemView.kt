/*
 * Shows one line item of an order: both constructors inflate the same layout, and setData stores
 * the item and copies its image, name, spec and prices into that layout's views. Nothing is shown
 * until setData has been called.
 */
package com.bc.ymwh.main.view.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.bc.ymwh.main.entity.OrderItemVo
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R

class OrderDetailItemView : FrameLayout {

    /**
     * Holds the item most recently passed to setData; bindData reads it and does nothing while it
     * is null.
     */
    private var orderItem: OrderItemVo? = null;

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_item, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_item, this)
    }

    /**
     * Relies on the layout inflated in the constructors; the ids looked up here must exist in
     * view_order_detail_item.
     */
    private fun bindData() {
        orderItem?.let {
            Skeleton.component().appNavigator().loadUrlToImageView(findViewById<RoundRectImageView>(R.id.iv_cover), context, it.productImgUrl, resources.getDrawable(R.drawable.ic_default))
            findViewById<TextView>(R.id.tv_product_name).text = it.productName
            findViewById<TextView>(R.id.tv_spec).text = it.productSpec
            // The amounts are inserted as they come from the item, with no formatting, after fixed
            // labels and a ¥ sign.
            findViewById<TextView>(R.id.tv_total_price).text = "总价¥${it.totalAmount}"
            findViewById<TextView>(R.id.tv_discounts_price).text = "优惠¥${it.couponDeductAmount}"
            findViewById<TextView>(R.id.tv_pay_price).text = RichTextUtil.getInstance().fontRichText("¥${it.tradePrice}", 12, 19, 0, 1)
        }
    }

    /**
     * Each call replaces the stored item and rebinds every field right away, so the view can be
     * reused for another item.
     */
    fun setData(orderItemVo: OrderItemVo) {
        this.orderItem = orderItemVo
        bindData()
    }
}
