/*
 * Shows a single advertising window. setItems stores the ActivityWindows and loads its winImg into
 * iconCover, passing the ic_default_single2 drawable along with the URL. Taps go to the callback
 * set by setOnAdvertisingCallBack. iconCircuitClose reports a close with the stored type and
 * false. iconCover hands the whole stored item on as a "more" request.
 */
package com.bc.ymwh.main.view.advertising

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.bc.ymwh.main.dialog.listener.OnAdvertisingCallBack
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows
import com.dalberex.ssds.ui.ds.databinding.AdvertisingUniversalSubViewBinding

class AdvertisingUniversalSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AdvertisingUniversalSubViewBinding =
        AdvertisingUniversalSubViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var items: ActivityWindows? = null
    private var callBack: OnAdvertisingCallBack? = null

    /**
     * Listeners are attached at construction. A tap before setOnAdvertisingCallBack is dropped,
     * and a tap before setItems reports a null type or item.
     */
    init {
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.iconCircuitClose.setOnClickListener(this::onCloseClick)
        binding.iconCover.setOnClickListener(this::onMoreClick)
    }

    private fun onCloseClick(view: View) {
        callBack?.onAdvertisingClose(items?.type, false)
    }

    private fun onMoreClick(view: View) {
        callBack?.onAdvertisingMore(items)
    }

    fun setItems(activityWindows: ActivityWindows) {
        this.items = activityWindows
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_default_single2, null)
        Skeleton.component().appNavigator()
            .loadUrlToImageView(binding.iconCover, context, activityWindows.winImg, drawable)
    }

    fun setOnAdvertisingCallBack(callBack: OnAdvertisingCallBack?) {
        this.callBack = callBack
    }

}
