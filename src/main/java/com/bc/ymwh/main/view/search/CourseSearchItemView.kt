/*
 * Renders one section of course search results. It has a header with the section's type name, a
 * vertical list with one CourseSearchSubItemView per SearchDoc, and a "more" button that opens
 * CategorySearchActivity for the same type and keyword. The base_item_search layout inflated in
 * the constructor supplies every view looked up by id, and setData must be called afterwards to
 * fill it.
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

class CourseSearchItemView : BaseSearchItemView {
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
        // The header row is hidden when typeName is null or empty, so a section can show its
        // results without a title.
        findViewById<RelativeLayout>(R.id.rl_parent).visibility =
            if (TextUtils.isEmpty(typeName)) View.GONE else View.VISIBLE

        findViewById<CustomTextView>(R.id.tv_item_title).text = typeName
        findViewById<LinearLayout>(R.id.ll_container).orientation = LinearLayout.VERTICAL

        // Old rows are removed first, so a second call replaces the list; a null docList leaves
        // the section empty.
        findViewById<LinearLayout>(R.id.ll_container).removeAllViews()
        docList?.forEachIndexed { index, courseDoc ->
            val courseSearchSubItemView = CourseSearchSubItemView(context)
            val lp = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Only the second row gets a 10dp top margin; the first row and the rows after the
            // second sit flush.
            if (index == 1) {
                lp.topMargin = AndroidUtils.dp2px(courseSearchSubItemView.context, 10f).toInt()
            }
            courseSearchSubItemView.layoutParams = lp
            courseSearchSubItemView.setData(courseDoc)
            findViewById<LinearLayout>(R.id.ll_container).addView(courseSearchSubItemView)
        }

        // The "more" listener is attached only when a type is known; it captures typeName, keyword
        // and type as they were at this call.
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
