/*
 * Shows PortraitLiveVo items in cards that are sized from the parent's width. Unlike the recommend
 * adapter, it keeps its own list, which setData replaces before a full refresh. Each card's width
 * is fixed once, when its holder is created: wider cards when there are more than two items,
 * narrower ones otherwise. Binding fills in the cover, title, user name and counts, and a tap goes
 * to the optional OnLiveVideoFocusListener.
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
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsLiveVideoFocusItemBinding

class LiveVideoFocusAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is first called, so the item count is 0 until then.
     */
    private var videoList:List<PortraitLiveVo>? = null
    var context: Context = context

    class LiveVideoFocusViewHolder(val binding:DsLiveVideoFocusItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * -----------------事件----------------------
     */
    public interface OnLiveVideoFocusListener {
        fun onmItemClick(liveVo: PortraitLiveVo)
    }

    /**
     * Only one listener is kept; a null listener means clicks are ignored.
     */
    private var listener: OnLiveVideoFocusListener? = null

    public fun setOnLiveVideoFocusListener(listener: OnLiveVideoFocusListener?) {
        this.listener = listener
    }

    private fun dispatchItemClick(liveVo: PortraitLiveVo, v: View) {
        listener?.onmItemClick(liveVo)
    }

    /**
     * -----------------ViewHolder----------------------
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsLiveVideoFocusItemBinding.inflate(LayoutInflater.from(context),
            parent, false)
        // The width is fixed here and not worked out again on bind. For a parent 1080 pixels wide
        // and more than two items, it is 1080 / 2.7 = 400. Otherwise it is 1080 * 130 / 375 =
        // 374.4, which becomes 374.
        var width = 0
        videoList?.apply {
            width = if(size > 2){
                (parent.measuredWidth/2.7f).toInt()
            }else{
                (parent.measuredWidth * 130f / 375).toInt()/1
            }
        }?:apply {
            // This branch runs only while videoList is null, and it uses the same 130/375 ratio as
            // the case with two items or fewer.
            width = (parent.measuredWidth * 130f / 375).toInt()/1
        }
        // The height wraps its content, so only the width depends on the parent.
        val lp = RecyclerView.LayoutParams(width,
                RecyclerView.LayoutParams.WRAP_CONTENT)
        binding.root.layoutParams = lp
        return LiveVideoFocusViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return videoList?.size?:0
    }

    override fun getItemViewType(position: Int): Int {
        return if ((videoList?.size ?: 0) > 2) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = (viewHolder as LiveVideoFocusViewHolder).binding
        // Binding is skipped while the list is null, though with no list the item count is 0
        // anyway.
        videoList?.apply {
            val vo = get(position)
            val defaultImg = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
            Skeleton.component().appNavigator().loadUrlToImageView(binding.iconCover,
                context, vo.cover, defaultImg)
            binding.tvTitleName.text = vo.title
            binding.tvSubName.text = vo.bizUserName
            binding.tvGiveLike.text = toSimpleString(vo.watchCount)
            binding.tvLikeNum.text = toSimpleString(vo.acquirePraiseNumber)
            // The listener is set again on each bind, so the click always carries this position's
            // item.
            binding.root.setOnClickListener {
                dispatchItemClick(vo, it)
            }
        }
    }

    /**
     * The given list is stored as it is, not copied. notifyDataSetChanged then rebinds every
     * visible item.
     */
    fun setData(portraitLiveVo: List<PortraitLiveVo>) {
        videoList = portraitLiveVo
        notifyDataSetChanged()
    }
}
