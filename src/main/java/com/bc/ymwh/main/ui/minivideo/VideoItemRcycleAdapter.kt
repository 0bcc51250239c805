/*
 * Feeds MiniVideoListItemView pages from a list of VideosSpecial. setData replaces the list and
 * refreshes all rows, while addData only appends. Full binding happens in the payload overload: an
 * empty payload list sets type, data and comment listener, and a payload of 0 only refreshes the
 * follow button. Comment taps go out through the single VideoItemClickListener.
 */
package com.bc.ymwh.main.ui.minivideo

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.main.view.video.MiniVideoListItemView

class VideoItemRcycleAdapter(val mContext:Context, var mType:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val videos : MutableList<VideosSpecial> = arrayListOf()
    private var videoItemClickListener: VideoItemClickListener? = null

    companion object {
        const val TYPE_VIDEO = 3
        const val TYPE_LIVE = 6
    }

    fun addData(data: List<VideosSpecial>) {
        // No notify call is made here, so the caller must notify the appended range before the new
        // rows appear.
        videos.addAll(data)
    }

    fun getData():List<VideosSpecial>{
        return videos
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun getItemViewType(position: Int): Int {
        val videoItem = videos[position]
        // Item type 6 maps to TYPE_LIVE, and every other value, such as 3 or 0, maps to
        // TYPE_VIDEO. onCreateViewHolder builds the same view for both.
        return if (videoItem.type == 6) {
            TYPE_LIVE
        } else {
            TYPE_VIDEO
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 绑定在带 payloads 的重载中完成
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val videoItem = videos[position]
        val itemView = holder.itemView as MiniVideoListItemView
        if (payloads.isEmpty()) {
            itemView.setType(mType)
            itemView.setData(videoItem)
            itemView.setCommentClickListener(View.OnClickListener { dispatchCommentClick(it) })
        } else {
            // Payload 0, sent for example by notifyItemChanged(position, 0), shows the follow
            // button only when isAttention is false. Other payloads change nothing.
            if (payloads[0] == 0) {
                itemView.showFollowButton(!videoItem.isAttention)
            }
        }
    }
    private fun dispatchCommentClick(view: View) {
        videoItemClickListener?.onCommentClick()
    }
    /**
     * Rows that are already bound keep the old type until they are rebound.
     */
    fun setType(type: Int){
        mType = type
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val param = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val minVideoView = MiniVideoListItemView(mContext)
        minVideoView.layoutParams = param
        return MiniVideoViewHolder(minVideoView)
    }
    fun setData(data: List<VideosSpecial>) {
        videos.clear()
        videos.addAll(data)
        notifyDataSetChanged()
    }

    fun setVideoItemClickListener(listener: VideoItemClickListener) {
        videoItemClickListener = listener
    }
    class MiniVideoViewHolder(itemView: MiniVideoListItemView) : RecyclerView.ViewHolder(itemView) {

    }


    interface VideoItemClickListener {
        fun onCommentClick()
    }
}
