/*
 * Feeds a RecyclerView with PortraitLiveVo items, each shown in a PortraitLiveDetailView that
 * fills the list, so one item takes the whole viewport. Items live in one private list that
 * setData replaces and addData extends.
 */
package com.bc.ymwh.main.ui.live

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.entity.live.PortraitLiveVo
import com.bc.ymwh.main.view.live.PortraitLiveDetailView

class LiveDetailItemAdapter constructor(mContext: Context) :
    RecyclerView.Adapter<LiveDetailItemAdapter.LiveDetailViewHolder>() {

    val mContext: Context = mContext

    private val items = ArrayList<PortraitLiveVo>()

    fun addData(portraitLiveVos: List<PortraitLiveVo>) {
        val startPosition = items.size
        items.addAll(portraitLiveVos)
        // With 3 existing items and 2 new ones, startPosition is 3 and positions 3 and 4 are
        // notified.
        notifyItemRangeInserted(startPosition, portraitLiveVos.size)
    }

    override fun getItemCount() = items.size

    fun setData(portraitLiveVos: List<PortraitLiveVo>) {
        items.clear()
        addData(portraitLiveVos)
        // addData notifies only the appended range, so removed rows need a full refresh.
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only builds holders around a
     * PortraitLiveDetailView.
     */
    override fun onBindViewHolder(holder: LiveDetailViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as PortraitLiveDetailView).setData(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveDetailViewHolder {
        val view = PortraitLiveDetailView(mContext)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return LiveDetailViewHolder(view)
    }

    class LiveDetailViewHolder(itemView: PortraitLiveDetailView) : RecyclerView.ViewHolder(itemView)
}
