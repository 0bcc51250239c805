/*
 * Shows a list of PortraitLiveVo items as cards with a cover image, title, user name, watch count
 * and praise count. The item list itself comes from DataSetRecyclerAdapter through `items`. There
 * is one view type, so every holder is created from DsLiveRecommendItemBinding. A tap on a card is
 * passed to the listener set with setOnLiveRecommendListener, and nothing happens if no listener
 * is set.
 */
package com.bc.ymwh.main.ui.minivideo.adaoter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.entity.live.PortraitLiveVo
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsLiveRecommendItemBinding

class LiveRecommendAdapter(context: Context) :
    DataSetRecyclerAdapter<PortraitLiveVo>(context) {
    /**
     * Kept so the adapter can inflate item layouts and load the default drawable.
     */
    var context: Context = context

    class LiveRecommendViewHolder(val binding: DsLiveRecommendItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * -----------------事件----------------------
     */
    public interface OnLiveRecommendListener {
        fun onItemClick(vo: PortraitLiveVo)
    }

    /**
     * Holds only one listener, so each set call replaces the last; null turns item clicks off.
     */
    private var listener: OnLiveRecommendListener? = null

    public fun setOnLiveRecommendListener(listener: OnLiveRecommendListener?) {
        this.listener = listener
    }

    private fun dispatchItemClick(vo: PortraitLiveVo, v: View) {
        listener?.onItemClick(vo)
    }

    /**
     * -----------------ViewHolder----------------------
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = DsLiveRecommendItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return LiveRecommendViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This cast always succeeds, because onCreateViewHolder only ever returns
        // LiveRecommendViewHolder.
        val binding = (viewHolder as LiveRecommendViewHolder).binding
        val vo = items[position]
        // The default drawable is looked up again on every bind and passed to the image loader
        // together with the cover URL.
        val defaultImg = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
        Skeleton.component().appNavigator().loadUrlToImageView(binding.iconCover,
            context, vo.cover, defaultImg)
        binding.tvTitleName.text = vo.title
        binding.tvSubName.text = vo.bizUserName
        binding.tvGiveLike.text = toSimpleString(vo.watchCount)
        binding.tvLikeNum.text = toSimpleString(vo.acquirePraiseNumber)
        // The click listener is replaced on every bind, so a recycled view reports the item it
        // shows now, not one it showed before.
        binding.root.setOnClickListener {
            dispatchItemClick(vo, it)
        }
    }
}
