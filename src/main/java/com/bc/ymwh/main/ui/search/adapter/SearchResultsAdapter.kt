/*
 * Shows mixed search results with one row per SearchVo. Each row's view class is chosen by that
 * item's type and is filled with its typeName, the keyword and its docList. setData swaps in a new
 * list and keyword and refreshes; until it is called the list is null and there are no rows.
 * During binding the last row is stretched to lastHeight when its measured height is smaller, and
 * every other row is reset to wrap-content height.
 */
package com.bc.ymwh.main.ui.search.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.main.entity.SearchVo
import com.bc.ymwh.main.view.search.BaseSearchItemView
import com.bc.ymwh.main.view.search.CourseSearchItemView
import com.bc.ymwh.main.view.search.GoodTextSearchItemView
import com.bc.ymwh.main.view.search.LiveSearchItemView
import com.bc.ymwh.main.view.search.MarketSearchItemView
import com.bc.ymwh.main.view.search.MiniVideoSearchItemView
import com.bc.ymwh.main.view.search.NewsSearchItemView
import com.bc.ymwh.main.view.search.SingleProductSearchItemView

class SearchResultsAdapter constructor(context: Context, lastHeight: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context = context
    /**
     * This is the minimum height, in pixels, that the last row is stretched to.
     */
    var lastHeight: Int = lastHeight

    /**
     * It stays null until setData runs, and getItemCount treats that as zero rows. The non-null
     * assertions below rely on RecyclerView asking only for positions below that count.
     */
    private var items: List<SearchVo>? = null
    private var keyword: String? = null

    override fun getItemCount() = items?.size ?: 0

    class SearchResultsViewHolder(itemView: BaseSearchItemView) : RecyclerView.ViewHolder(itemView)

    /**
     * The type is read from the item at this position. Any type not listed gives 30, which
     * onCreateViewHolder turns into a CourseSearchItemView.
     */
    override fun getItemViewType(position: Int): Int {

        var result = 30;
        if (20 == items!![position].type) {
            //市场
            result = 20
        } else if (35 == items!![position].type) {
            //直播
            result = 35
        } else if (38 == items!![position].type) {
            //资讯
            result = 38
        } else if (110 == items!![position].type) {
            //优文
            result = 110
        } else if (40 == items!![position].type) {
            //单品
            result = 40
        } else if (100 == items!![position].type) {
            result = 100
        } else if (105 == items!![position].type) {
            result = 105
        }
        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (items != null) {
            (holder.itemView as BaseSearchItemView).setData(
                    items!![position].type,
                    items!![position].typeName,
                    keyword,
                    items!![position].docList
            )

            // The height read here comes from the view's previous layout, and a newly created view
            // reports 0. For example, with lastHeight 800, a row last laid out at 500 gets a fixed
            // height of 800. A row laid out at 900 keeps whatever params it had from an earlier
            // bind.
            if (position == items !!.size - 1) {
                //最后一个
                if (holder.itemView.height < lastHeight) {
                    val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.height = this.lastHeight
                    holder.itemView.layoutParams = params
                }
            } else {
                // Rows that are not last are reset to wrap-content height. This way a recycled
                // view that once held the fixed last-row height shrinks back.
                val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                holder.itemView.layoutParams = params
            }
        }
    }

    /**
     * Codes 100 and 105 both build a MiniVideoSearchItemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                20 -> {
                    //市场
                    SearchResultsViewHolder(MarketSearchItemView(context))
                }
                35 -> {
                    //直播
                    SearchResultsViewHolder(LiveSearchItemView(context))
                }
                38 -> {
                    //资讯
                    SearchResultsViewHolder(NewsSearchItemView(context))
                }
                110 -> {
                    //优文
                    SearchResultsViewHolder(GoodTextSearchItemView(context))
                }
                40 -> {
                    //单品
                    SearchResultsViewHolder(SingleProductSearchItemView(context))
                }
                100 -> {
                    SearchResultsViewHolder(MiniVideoSearchItemView(context))
                }
                105 -> {
                    SearchResultsViewHolder(MiniVideoSearchItemView(context))
                }


                else -> SearchResultsViewHolder(CourseSearchItemView(context))
            }


    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up on the
     * next bind.
     */
    fun setData(items: List<SearchVo>, keyword: String?) {
        this.items = items
        this.keyword = keyword
        notifyDataSetChanged()
    }
}
