/*
 * One section of the search results (courses, lives, goods, articles, videos ...): the adapters
 * create the section view for a result type and hand it the type, its title, the keyword and the
 * section's documents through setData.
 */
package com.bc.ymwh.main.view.search

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bc.ymwh.main.entity.SearchDoc

abstract class BaseSearchItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setData(type: Int?, typeName: String?, keyword: String?, docList: List<SearchDoc>?)
}
