/*
 * Shows a coupon-receive window whose only action is close. setItems keeps the ActivityWindows and
 * loads its winImg into iconCover without a default drawable. Tapping iconCircuitClose reports a
 * close, with the stored type and false, through the callback given to setOnAdvertisingCallBack.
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
import com.dalberex.ssds.ui.ds.databinding.DsCouponReceiveSubViewBinding

class CouponReceiveSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DsCouponReceiveSubViewBinding =
        DsCouponReceiveSubViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var items: ActivityWindows? = null
    private var callBack: OnAdvertisingCallBack? = null

    init {
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.iconCircuitClose.setOnClickListener(this::onCloseClick)
    }

    /**
     * Does nothing until a callback is set. If setItems has not run yet, the reported type is
     * null.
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
