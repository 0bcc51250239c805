/*
 * Shows live-stream goods as rows, with each row's cover, name, price and sales count taken from
 * its JSON goodsDetail string, which Gson parses on every bind. setData replaces the whole list
 * and redraws it. A click on the row or on its buy button goes through handleGoodsClick. That
 * method shows a toast for a type 30 item already marked purchased, and otherwise passes the item
 * to the listener that the owning dialog set.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsLiveGoodsItemBinding
import com.google.gson.Gson
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

/**
 * There is a single view type, so onBindViewHolder casts every holder straight to
 * LiveGoodsViewHolder.
 */
class LiveGoodsAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * This is null until setData is called, and getItemCount reports zero rows while it is null.
     */
    private var data: List<LiveGoods>? = null
    private var onLiveGoodsListener: LiveGoodsDialog.OnLiveGoodsListener? = null
    
    override fun getItemCount(): Int = data?.size ?: 0
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as LiveGoodsViewHolder
        val binding = h.binding
        // Returns without binding anything if the list is null.
        val liveGoods = data?.get(position) ?: return
        
        // Rows with a null or empty goodsDetail have their text, image and click listeners
        // cleared by this method.
        if (!TextUtils.isEmpty(liveGoods.goodsDetail)) {
            val goodsDetail: LiveGoods.GoodsDetail =
                Gson().fromJson(liveGoods.goodsDetail, LiveGoods.GoodsDetail::class.java)
            val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
            Skeleton.component().appNavigator()
                .loadUrlToImageView(binding.iconCover, context, goodsDetail.goodsImg, drawable)
            
            binding.tvGoodsName.text = goodsDetail.goodsName
            // A salesVolume of 12 gives 本场销量：12件, and a price of 99 gives ¥99.
            binding.tvSales.text = "本场销量：${liveGoods.salesVolume}件"
            binding.tvPrice.text = "¥${goodsDetail.price}"
            
            // This is the same test that handleGoodsClick uses, so the label and the click result
            // agree.
            val isBought = liveGoods.type == 30 && liveGoods.purchased
            binding.tvBuyNow.text = if (isBought) "已购买" else "立即购买"
            binding.tvBuyNow.setOnClickListener { handleGoodsClick(liveGoods) }
            binding.rlParent.setOnClickListener { handleGoodsClick(liveGoods) }
        } else {
            binding.iconCover.setImageDrawable(null)
            binding.tvGoodsName.text = ""
            binding.tvSales.text = ""
            binding.tvPrice.text = ""
            binding.tvBuyNow.text = ""
            binding.tvBuyNow.setOnClickListener(null)
            binding.rlParent.setOnClickListener(null)
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsLiveGoodsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return LiveGoodsViewHolder(binding)
    }
    
    /**
     * Stores the list reference and redraws every row, and passing null leaves an empty list.
     */
    fun setData(liveGoods: List<LiveGoods>?) {
        this.data = liveGoods
        notifyDataSetChanged()
    }
    
    fun setOnLiveGoodsListener(onLiveGoodsListener: LiveGoodsDialog.OnLiveGoodsListener?) {
        this.onLiveGoodsListener = onLiveGoodsListener
    }
    
    /**
     * Both click targets in a row end here, and nothing happens if no listener has been set.
     */
    private fun handleGoodsClick(liveGoods: LiveGoods) {
        if (liveGoods.type == 30 && liveGoods.purchased) {
            Toaster.show(context, "此课程已购买")
            return
        }
        onLiveGoodsListener?.onGoodTypeJump(liveGoods)
    }
    
    class LiveGoodsViewHolder(val binding: DsLiveGoodsItemBinding) : 
        RecyclerView.ViewHolder(binding.root)
}
