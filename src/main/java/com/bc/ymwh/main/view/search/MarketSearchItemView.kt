/*
 * Builds one search-result section for market goods: a title header and a horizontal row of goods
 * cards. setData clears the row, adds one MarketSearchSubItemView per doc in equal-weight columns,
 * and pads a single result with a fixed-width spacer. When a type is given, the "more" button
 * opens CategorySearchActivity with the same title, keyword and type.
 */
package com.bc.ymwh.main.view.search

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bc.ymwh.main.entity.SearchDoc
import com.bc.ymwh.main.ui.search.CategorySearchActivity
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.ui.ds.R

class MarketSearchItemView: BaseSearchItemView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.base_item_search, this)
    }

    override fun setData(type: Int?, typeName: String?, keyword: String?, docList: List<SearchDoc>?) {
        // A null or empty typeName hides the whole header row, while the cards are still built
        // below it.
        findViewById<RelativeLayout>(R.id.rl_parent).visibility = if (TextUtils.isEmpty(typeName)) View.GONE else View.VISIBLE
        findViewById<CustomTextView>(R.id.tv_item_title).text = typeName
        findViewById<LinearLayout>(R.id.ll_container).orientation = LinearLayout.HORIZONTAL
        // Clearing first keeps repeated setData calls from adding cards after the ones from an
        // earlier bind.
        findViewById<LinearLayout>(R.id.ll_container).removeAllViews()
        docList?.let {
            it.indices.forEach { i ->
                val sub = MarketSearchSubItemView(context)
                // Zero width with weight 1 makes the cards share the row width equally.
                val subParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                // Only the second card gets a 10dp start margin, which puts a single gap between
                // the first two cards.
                if (i == 1){
                    subParams.marginStart = AndroidUtils.dp2px(sub.context, 10f).toInt()
                }
                sub.layoutParams = subParams
                sub.setData(it[i])
                findViewById<LinearLayout>(R.id.ll_container).addView(sub)
            }
            // With one doc, a 173dp empty view takes part of the row and the weighted card fills
            // what is left. Without it, the lone card would span the full width.
            if (it.size == 1){
                val sub = LinearLayout(context)
                val spacerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                spacerParams.width = AndroidUtils.dp2px(context, 173f).toInt()
                sub.layoutParams = spacerParams
                findViewById<LinearLayout>(R.id.ll_container).addView(sub)

            }
        }
        // With a null type, no listener is set here, so any listener from an earlier bind stays in
        // place.
        type?.let {
            findViewById<TextView>(R.id.tv_more).setOnClickListener {
                context.startActivity(CategorySearchActivity.actionView(context, typeName, keyword, type))
            }
        }
    }


}
