/*
 * Shows a live-room advertisement whose cover, title, lecturer, heat and viewer count come from
 * ActivityWindows.ext, decoded by Gson as RoomDetails. When ext is null, setItems only stores the
 * window and leaves the labels as they were. Taps go to two different callbacks: the more row
 * reports onAdvertisingMore, while the watch button, the live block and the cover all report
 * onAdvertisingSubmit. Close reports the window type with false.
 */
package com.bc.ymwh.main.view.advertising

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import com.bc.ymwh.main.dialog.listener.OnAdvertisingCallBack
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows
import com.dalberex.ssds.ui.ds.databinding.DsAdvertisingLiveSubViewBinding
import com.google.gson.Gson

class AdvertisingLiveSubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: DsAdvertisingLiveSubViewBinding
    private var items: ActivityWindows? = null
    private var callBack: OnAdvertisingCallBack? = null

    init {
        binding = DsAdvertisingLiveSubViewBinding.inflate(LayoutInflater.from(context), this, true)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Each listener reads items only when tapped, so clicks before setItems send null to the
        // callback.
        binding.iconCircuitClose.setOnClickListener { callBack?.onAdvertisingClose(items?.type, false) }
        binding.llMore.setOnClickListener { callBack?.onAdvertisingMore(items) }
        binding.tvSubmitWatch.setOnClickListener { callBack?.onAdvertisingSubmit(items) }
        binding.llLive.setOnClickListener { callBack?.onAdvertisingSubmit(items) }
        binding.iconCover.setOnClickListener { callBack?.onAdvertisingSubmit(items) }
    }

    fun setItems(activityWindows: ActivityWindows) {
        this.items = activityWindows
        val errImg = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
        val ext = activityWindows.ext
        if (ext != null) {
            val detail = Gson().fromJson(ext, RoomDetails::class.java)
            // The app navigator loads the cover into iconLiveCover, with the ic_default drawable
            // as its fallback image.
            Skeleton.component().appNavigator().loadUrlToImageView(binding.iconLiveCover, context, detail.cover, errImg)
            binding.tvLiveTitle.text = detail.title
            binding.tvLiveSubTitle.text = detail.lecturer
            binding.tvHeat.text = "热度 " + detail.hotCount
            binding.tvWatch.text = "观看人数 " + detail.watchCount
        }
    }

    fun setOnAdvertisingCallBack(callBack: OnAdvertisingCallBack?) {
        this.callBack = callBack
    }
}
