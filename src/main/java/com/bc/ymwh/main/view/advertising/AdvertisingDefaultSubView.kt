/*
 * Shows a single-image advertisement whose picture is fetched from ActivityWindows.winImg through
 * the app navigator and resized to keep its aspect ratio. setItems starts the asynchronous load.
 * On success, showCover is posted onto the cover view 500 ms later; on failure, a default drawable
 * is shown instead; a null bitmap leaves the cover unchanged. Taps on close and on the cover go to
 * the OnAdvertisingCallBack, which is read at click time.
 */
package com.bc.ymwh.main.view.advertising

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import com.bc.ymwh.main.dialog.listener.OnAdvertisingCallBack
import com.dalberex.ssds.common.image.ImageListener
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows
import com.dalberex.ssds.ui.ds.databinding.DsAdvertisingDefaultSubViewBinding

class AdvertisingDefaultSubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: DsAdvertisingDefaultSubViewBinding
    private var items: ActivityWindows? = null
    private var callBack: OnAdvertisingCallBack? = null

    init {
        binding = DsAdvertisingDefaultSubViewBinding.inflate(LayoutInflater.from(context), this, true)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.iconCircuitClose.setOnClickListener { callBack?.onAdvertisingClose(items?.type, false) }
        binding.iconCover.setOnClickListener { callBack?.onAdvertisingMore(items) }
    }

    fun setItems(activityWindows: ActivityWindows) {
        this.items = activityWindows
        val errImg = ResourcesCompat.getDrawable(resources, R.drawable.ic_default_single2, null)
        Skeleton.component().appNavigator().getBitmap(context, activityWindows.winImg, object : ImageListener<Bitmap> {
            override fun onSuccess(result: Bitmap?) {
                result?.let {
                    // Posting through iconCover runs showCover on the view's message queue after a
                    // 500 ms delay, not directly inside the loader callback.
                    binding.iconCover.postDelayed({
                        showCover(it)
                    }, 500)
                }
            }

            override fun onFail(throwable: Throwable?) {
                binding.iconCover.setImageDrawable(errImg)
            }
        })
    }

    private fun showCover(bitmap: Bitmap) {
        val coverParams = binding.iconCover.layoutParams
        // Scales the bitmap to a width of screen width minus 20 px using integer math: a 750×1000
        // bitmap on a 1080 px screen gives 1060 * 1000 / 750 = 1413.
        val height = (AndroidUtils.getScreenWidth(context) - 20) * bitmap.height / bitmap.width
        coverParams.height = height
        binding.iconCover.layoutParams = coverParams
        binding.iconCover.setImageBitmap(bitmap)
    }

    fun setOnAdvertisingCallBack(callBack: OnAdvertisingCallBack?) {
        this.callBack = callBack
    }
}
