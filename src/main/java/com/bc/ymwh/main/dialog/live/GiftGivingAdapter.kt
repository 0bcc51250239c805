/*
 * Binds a list of PortLiveGift items into RecyclerView rows showing a cover image, a name and a
 * price label. Tapping a row passes that gift to the registered OnGiftGivingItemListener. setData
 * swaps the whole list and redraws every row.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.global.toSimpleString
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsGiftGivingItemBinding
import com.tencent.qcloud.xiaozhibo.data.PortLiveGift

class GiftGivingAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /* 数据 */
    private var data: List<PortLiveGift>? = null

    private var listener: OnGiftGivingItemListener? = null

    interface OnGiftGivingItemListener {
        fun onGiveItemReward(liveGift: PortLiveGift)
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }

    /**
     * The cast assumes every holder comes from onCreateViewHolder, which only builds
     * GiftGivingViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GiftGivingViewHolder
        val binding = viewHolder.binding

        if (data == null) {
            return
        }

        val gift = data!![position]
        val defaultCover =
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
        // The default cover drawable is passed to the app navigator along with the gift url.
        Skeleton.component().appNavigator().loadUrlToImageView(binding.iconCover, context, gift.url, defaultCover)

        binding.tvName.text = gift.name
        // payType 0 shows the free label instead of the amount.
        binding.tvGold.text = if (gift.payType == 0) "免费" else gift.amount.toSimpleString()
        // The click listener is set again on each bind, so a recycled row reports the gift it
        // currently shows.
        binding.root.setOnClickListener { this.onItemClick(gift, it) }

        // payType 2 uses the gold icon. Any other value uses the diamond icon.
        val diamond = if (gift.payType == 2) R.mipmap.common_icon_gold_small else R.mipmap.ic_diamond_small
        val drawable = context.resources.getDrawable(diamond, null)
        // The icon is cleared for payType 0, so a recycled row keeps no stale icon.
        binding.tvGold.setCompoundDrawablesWithIntrinsicBounds(if (gift.payType == 0) null else drawable, null, null, null)
    }

    private fun onItemClick(gift: PortLiveGift, view: View?) {
        if (listener != null) listener!!.onGiveItemReward(gift)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsGiftGivingItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return GiftGivingViewHolder(binding)
    }

    fun setData(liveGift: List<PortLiveGift>) {
        data = liveGift
        // Signals a full data change, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setOnGiftGivingItemListener(listener: OnGiftGivingItemListener?) {
        this.listener = listener
    }

    class GiftGivingViewHolder(val binding: DsGiftGivingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
