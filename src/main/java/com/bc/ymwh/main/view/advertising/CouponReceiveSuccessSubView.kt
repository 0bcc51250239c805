/*
 * Shows the coupon-received-success window and is built like the coupon-receive view, but it
 * inflates a different layout. setItems keeps the ActivityWindows and loads winImg into iconCover,
 * and the close button is the only tap handled.
 */
package com.bc.ymwh.main.view.advertising

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bc.ymwh.main.dialog.listener.OnAdvertisingCallBack
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows
import com.dalberex.ssds.ui.ds.databinding.DsCouponReceiveSuccessViewBinding

class CouponReceiveSuccessSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DsCouponReceiveSuccessViewBinding =
        DsCouponReceiveSuccessViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var items: ActivityWindows? = null
    private var callBack: OnAdvertisingCallBack? = null

    init {
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.iconCircuitClose.setOnClickListener(this::onCloseClick)
    }

    /**
     * Always passes false as the second argument, together with the type of the last item set, or
     * null before any setItems call. With no callback registered, the tap is dropped.
     */
    private fun onCloseClick(view: View) {
        callBack?.onAdvertisingClose(items?.type, false)
    }

    fun setItems(activityWindows: ActivityWindows) {
        this.items = activityWindows
        Skeleton.component().appNavigator()
            .loadUrlToImageView(binding.iconCover, activityWindows.winImg)
    }

    fun setOnAdvertisingCallBack(callBack: OnAdvertisingCallBack?) {
        this.callBack = callBack
    }

}
