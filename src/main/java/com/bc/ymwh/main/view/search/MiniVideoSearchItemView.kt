/*
 * Builds one search-result section for short videos: a title header and a horizontal row of video
 * cards. setData clears the row and adds one MiniVideoSearchSubItemView per doc in equal-weight
 * columns, with margins around the second card. With fewer than three docs it pads the row with a
 * spacer. Each card posts a ToPlayerVideoEvent with its doc id on the KTMainModel bus, and the
 * "more" button opens CategorySearchActivity when a type is given.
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
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.SearchDoc
import com.bc.ymwh.main.ui.search.CategorySearchActivity
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.ui.ds.R

class MiniVideoSearchItemView: BaseSearchItemView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.base_item_search, this)
    }

    override fun setData(type: Int?, typeName: String?, keyword: String?, docList: List<SearchDoc>?) {
        findViewById<RelativeLayout>(R.id.rl_parent).visibility = if (TextUtils.isEmpty(typeName)) View.GONE else View.VISIBLE
        findViewById<CustomTextView>(R.id.tv_item_title).text = typeName
        findViewById<LinearLayout>(R.id.ll_container).orientation = LinearLayout.HORIZONTAL
        findViewById<LinearLayout>(R.id.ll_container).removeAllViews()
        docList?.let {
            it.indices.forEach { i ->
                val sub = MiniVideoSearchSubItemView(context)
                val subParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                // The second card gets 10dp on both sides, so a three-card row has two equal gaps.
                if (i == 1){
                    subParams.marginStart = AndroidUtils.dp2px(sub.context, 10f).toInt()
                    subParams.marginEnd = AndroidUtils.dp2px(sub.context, 10f).toInt()
                }
                sub.layoutParams = subParams
                // The type is passed down because the card's own inner click handler branches on
                // it.
                sub.setData(type, it[i])
                // This listener sits on the card's frame itself, apart from the one setData puts
                // on the card's inner ll_parent; here it is the doc list, indexed by i.
                sub.setOnClickListener { _ ->
                    KTMainModel.get().bus.postSync(ToPlayerVideoEvent(it[i].id))
                }
                findViewById<LinearLayout>(R.id.ll_container).addView(sub)
            }
            // The spacer width acts like the columns that are missing: one doc gets 218dp of
            // padding and two docs get 109dp, while three or more get none.
            if (it.size == 1 || it.size == 2){
                val sub = LinearLayout(context)
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.width = AndroidUtils.dp2px(context, if (it.size == 1) 218f else 109f).toInt()
                sub.layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.ll_container).addView(sub)

            }
        }
        // As in the market section, a null type leaves any earlier "more" listener untouched.
        type?.let {
            findViewById<TextView>(R.id.tv_more).setOnClickListener {
                context.startActivity(
                    CategorySearchActivity.actionView(
                        context,
                        typeName,
                        keyword,
                        type
                    )
                )
            }
        }
    }


}
