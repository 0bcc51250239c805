/*
 * Fills one goods card from a SearchDoc. setData loads the cover, name, price, struck-through
 * original price and store name. It then rebuilds the label chips from the keywords and sets the
 * card to open the product-details screen for that doc's id. All views come from the inflated
 * layout, so setData can be called again to rebind the card.
 */
package com.bc.ymwh.main.view.search

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.global.showPrice
import com.bc.ymwh.main.entity.SearchDoc
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.FlowLayout
import com.dalberex.ssds.common.widget.view.SelectableRoundedImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R

class MarketSearchSubItemView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_market_search_sub_item, this)
    }

    fun setData(item: SearchDoc) {
        val bgIcon =context?.resources!!.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(findViewById<SelectableRoundedImageView>(R.id.icon_market_cover), context, item.img, bgIcon)
        findViewById<TextView>(R.id.tv_market_name).text = item.title
        findViewById<TextView>(R.id.tv_blessing_value).text = showPrice(item.price, 13, 18)
        findViewById<TextView>(R.id.tv_original_price).text = "¥${StringUtil.formatZero(item.oriPrice)}"
        // Assigning the flags replaces every paint flag with strike-through alone instead of
        // adding it to the existing ones.
        findViewById<TextView>(R.id.tv_original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // For a null storeName this text reads "商户：null", but the next line hides the view because
        // TextUtils.isEmpty treats null as empty.
        findViewById<TextView>(R.id.tv_store_name).text = "商户："+item.storeName
        findViewById<TextView>(R.id.tv_store_name).visibility =
            if (TextUtils.isEmpty(item.storeName)) View.GONE else View.VISIBLE
        // The old chips are removed first so labels from an earlier bind don't stay; null or empty
        // keywords add no chip.
        findViewById<FlowLayout>(R.id.flLabel).removeAllViews()
        item.keywords?.let {
            it.indices.forEach { i ->
                if (!TextUtils.isEmpty(it[i])) {
                    // Inflating with a null parent drops the root's layout attributes, so
                    // FlowLayout's default params apply when the chip is added.
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_market_goods_item_tab, null)
                    view.findViewById<TextView>(R.id.tv_label).text = it[i]
                    findViewById<FlowLayout>(R.id.flLabel).addView(view)
                }


            }
        }
        // 商品详情
        findViewById<LinearLayout>(R.id.ll_parent).setOnClickListener {
            // The lambda captures this bind's item, so each bind's listener opens the details for
            // the doc it was given.
            context.startActivity(
                Skeleton.component().dsNavigator().goToProductDetails(context, item.id)
            )
        }
    }

}
