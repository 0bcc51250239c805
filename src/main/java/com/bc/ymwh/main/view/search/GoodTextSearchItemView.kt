/*
 * Renders one section of article search results. It has a titled header, a vertical stack of
 * GoodTextSearchSubItemView rows built from the SearchDoc list, and a "more" link that opens
 * CategorySearchActivity with the section's type name, the search keyword and the type. All views
 * come from the base_item_search layout inflated at construction, and setData fills them on each
 * call.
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

class GoodTextSearchItemView : BaseSearchItemView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.base_item_search, this)
    }

    override fun setData(
        type: Int?,
        typeName: String?,
        keyword: String?,
        docList: List<SearchDoc>?
    ) {
        // An empty or null typeName collapses the whole header row with GONE, so it takes no
        // space.
        findViewById<RelativeLayout>(R.id.rl_parent).visibility =
            if (TextUtils.isEmpty(typeName)) View.GONE else View.VISIBLE

        findViewById<CustomTextView>(R.id.tv_item_title).text = typeName
        findViewById<LinearLayout>(R.id.ll_container).orientation = LinearLayout.VERTICAL

        // Clearing first makes setData idempotent for the same list; when docList is null, nothing
        // is added back.
        findViewById<LinearLayout>(R.id.ll_container).removeAllViews()
        docList?.forEachIndexed { index, courseDoc ->
            val courseSearchSubItemView = GoodTextSearchSubItemView(context)
            val lp = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Index 1 is the only row with a 10dp top margin; rows 0, 2, 3 and so on get none.
            if (index == 1) {
                lp.topMargin = AndroidUtils.dp2px(courseSearchSubItemView.context, 10f).toInt()
            }
            courseSearchSubItemView.layoutParams = lp
            courseSearchSubItemView.setData(courseDoc)
            findViewById<LinearLayout>(R.id.ll_container).addView(courseSearchSubItemView)
        }

        // With a null type, no click listener is set on tv_more here; with a type, tapping it
        // starts the category search.
        if (type != null) {
            findViewById<TextView>(R.id.tv_more).setOnClickListener {
                startCategorySearch(typeName, keyword, type)
            }
        }

    }

    private fun startCategorySearch(typeName: String?, keyword: String?, searchType: Int) {
        context.startActivity(
            CategorySearchActivity.actionView(
                context,
                typeName,
                keyword,
                searchType
            )
        )
    }
}
