/*
 * Renders one section of live search results in the same way as the other search sections. The
 * header shows the type name, LiveSearchSubItemView rows are stacked vertically, one per
 * SearchDoc, and tv_more leads to CategorySearchActivity for this type and keyword. The view tree
 * comes from base_item_search, inflated once in the constructor, and is filled by setData.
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

class LiveSearchItemView : BaseSearchItemView {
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
        // The header is visible only when typeName has text; a null or empty name hides it with
        // GONE.
        findViewById<RelativeLayout>(R.id.rl_parent).visibility =
            if (TextUtils.isEmpty(typeName)) View.GONE else View.VISIBLE

        findViewById<CustomTextView>(R.id.tv_item_title).text = typeName
        findViewById<LinearLayout>(R.id.ll_container).orientation = LinearLayout.VERTICAL

        // Existing rows are dropped before the new ones are added, so each call shows exactly the
        // given docList; a null list shows no rows.
        findViewById<LinearLayout>(R.id.ll_container).removeAllViews()
        docList?.forEachIndexed { index, courseDoc ->
            val courseSearchSubItemView = LiveSearchSubItemView(context)
            val lp = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // The 10dp top margin goes only on the second row, separating it from the first; other
            // rows keep a zero margin.
            if (index == 1) {
                lp.topMargin = AndroidUtils.dp2px(courseSearchSubItemView.context, 10f).toInt()
            }
            courseSearchSubItemView.layoutParams = lp
            courseSearchSubItemView.setData(courseDoc)
            findViewById<LinearLayout>(R.id.ll_container).addView(courseSearchSubItemView)
        }

        // tv_more gets a listener only when type is non-null; typeName and keyword are captured
        // from this call for the later tap.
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
