/*
 * Shows the search results of a single category as rows, where each row is a small group of
 * SearchDoc handed to one item view. setData stores the category code and keyword, then refreshes
 * the list. setItems splits the collection into groups using the searchType in effect at that
 * moment, so setData has to run before setItems for the group size to fit the category. Every row
 * in one list uses the same view class, because the view type comes from searchType alone and
 * onCreateViewHolder maps that code to a view.
 */
package com.bc.ymwh.main.ui.search.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.main.entity.SearchDoc
import com.bc.ymwh.main.view.search.BaseSearchItemView
import com.bc.ymwh.main.view.search.CourseSearchItemView
import com.bc.ymwh.main.view.search.GoodTextSearchItemView
import com.bc.ymwh.main.view.search.LiveSearchItemView
import com.bc.ymwh.main.view.search.MarketSearchItemView
import com.bc.ymwh.main.view.search.MiniVideoSearchItemView
import com.bc.ymwh.main.view.search.NewsSearchItemView
import com.bc.ymwh.main.view.search.SingleProductSearchItemView
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter

class CategorySearchAdapter constructor(context: Context) : DataSetRecyclerAdapter<SearchDoc>(context) {

    var context: Context = context

    /**
     * Each inner list is one row, so getItemCount counts rows, not docs. For example, five docs
     * grouped by two give three rows of 2, 2 and 1.
     */
    private var chunks: List<List<SearchDoc>> = ArrayList()
    private var searchType = 0
    private var keyword: String? = null

    override fun getItemCount() = chunks.size

    class CategoryViewHolder(itemView: BaseSearchItemView) : RecyclerView.ViewHolder(itemView)

    /**
     * The position is ignored: every row gets the type given by searchType. Codes not listed here
     * fall back to 30, which onCreateViewHolder sends to its else branch.
     */
    override fun getItemViewType(position: Int): Int {

        var result = 30;
        if (20 == searchType) {
            //市场
            result = 20
        } else if (35 == searchType) {
            //直播
            result = 35
        } else if (38 == searchType) {
            //资讯
            result = 38
        } else if (110 == searchType) {
            //优文
            result = 110
        } else if (40 == searchType) {
            //单品
            result = 40
        } else if (100 == searchType) {
            result = 100
        } else if (105 == searchType) {
            result = 105
        }
        return result
    }

    /**
     * The whole group for this row is passed with a null title. The layout params are reset to
     * full width and wrap-content height on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        (holder.itemView as BaseSearchItemView).setData(searchType, null, keyword, chunks[position])
        val whole = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        holder.itemView.layoutParams = whole

    }

    /**
     * Codes 100 and 105 both create a MiniVideoSearchItemView, and any other code gets a
     * CourseSearchItemView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            20 -> {
                //市场
                CategoryViewHolder(MarketSearchItemView(context))
            }
            35 -> {
                //直播
                CategoryViewHolder(LiveSearchItemView(context))
            }
            38 -> {
                //资讯
                CategoryViewHolder(NewsSearchItemView(context))
            }
            110 -> {
                //优文
                CategoryViewHolder(GoodTextSearchItemView(context))
            }
            40 -> {
                //单品
                CategoryViewHolder(SingleProductSearchItemView(context))
            }
            100 -> {
                CategoryViewHolder(MiniVideoSearchItemView(context))
            }
            105 -> {
                CategoryViewHolder(MiniVideoSearchItemView(context))
            }


            else -> CategoryViewHolder(CourseSearchItemView(context))
        }
    }

    /**
     * Only the type and keyword change here; chunks keeps the groups built by the last setItems
     * call.
     */
    fun setData(type: Int, keyword: String?) {
        this.searchType = type
        this.keyword = keyword
        notifyDataSetChanged()
    }

    /**
     * A null or empty collection leaves the previous chunks in place. For example, seven docs with
     * searchType 100 give rows of 3, 3 and 1, while with 38 they give rows of 2, 2, 2 and 1.
     */
    override fun setItems(resources: MutableCollection<SearchDoc>?) {
        if (!resources.isNullOrEmpty()) {
            val size: Int = when (searchType) {
                105 -> {
                    3
                }
                100 -> {
                    3
                }
                else -> {
                    2
                }
            }
            chunks = resources.chunked(size)
        }
    }
}
