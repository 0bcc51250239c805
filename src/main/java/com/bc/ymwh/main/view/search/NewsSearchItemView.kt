/*
 * Shows one news category from search results as a titled section with a vertical list of
 * NewsSearchSubItemView rows, one row per SearchDoc. Each call to setData empties the container
 * and builds it again. The header is hidden when the category name is empty. The "more" control
 * opens CategorySearchActivity with the same name, keyword and type that were bound. Each row
 * handles its own tap.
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

class NewsSearchItemView : BaseSearchItemView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflating into this makes base_item_search this view's children, so the findViewById lookups
     * in setData resolve against that layout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.base_item_search, this)
    }

        /**
         * The intent comes from CategorySearchActivity.actionView and is started from the host
         * view's context, so the category screen opens with the values this section was bound
         * with.
         */
        private fun onMoreClick(view: NewsSearchItemView, typeName: String?, keyword: String?, type: Int, it: View?) {
            view.context.startActivity(
                CategorySearchActivity.actionView(
                    view.context,
                    typeName,
                    keyword,
                    type
                )
            )
        }

        override fun setData(type: Int?, typeName: String?, keyword: String?, docList: List<SearchDoc>?) {
            // TextUtils.isEmpty is true for both null and "", so either one hides the header row.
            findViewById<RelativeLayout>(R.id.rl_parent).visibility = if (TextUtils.isEmpty(typeName)) View.GONE else View.VISIBLE
            findViewById<CustomTextView>(R.id.tv_item_title).text = typeName
            findViewById<LinearLayout>(R.id.ll_container).orientation = LinearLayout.VERTICAL
            // Clearing the container first stops repeated setData calls from adding rows on top of
            // rows from earlier results.
            findViewById<LinearLayout>(R.id.ll_container).removeAllViews()
            // A null docList leaves the container empty, but the more button is still bound below.
            docList?.apply {
                forEachIndexed { index, search ->
                    NewsSearchSubItemView(context).apply {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // only the second entry gets extra space above it
                        if (index == 1){
                            // With three docs, only the row at index 1 gets the 10dp top margin,
                            // which is converted to pixels for the screen density.
                            layoutParams.topMargin = AndroidUtils.dp2px(context, 10f).toInt()
                        }
                        setLayoutParams(layoutParams)
                        setData(search)
                        // The this@ label is needed here because inside apply, plain this is the
                        // sub-item view.
                        this@NewsSearchItemView.findViewById<LinearLayout>(R.id.ll_container).addView(this)
                    }

                }

            }
            // When type is null no listener is set here, so tv_more keeps any listener from an
            // earlier call.
            type?.let {
                findViewById<TextView>(R.id.tv_more).setOnClickListener { view ->
                    onMoreClick(this, typeName, keyword, type, view)
                }
            }
        }
    }
