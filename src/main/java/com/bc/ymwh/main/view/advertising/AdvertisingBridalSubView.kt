/*
 * Shows a fixed promotional panel with a coloured hint line and passes its taps to an
 * OnAdvertisingCallBack. The constructor inflates the layout and wires the clicks once. setItems
 * stores the ActivityWindows and sets the hint, and setOnAdvertisingCallBack supplies the
 * receiver. The listeners read items and callBack only when tapped, so the two setters may run in
 * either order, and a tap before setItems passes null.
 */
package com.bc.ymwh.main.view.advertising

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.bc.ymwh.main.dialog.listener.OnAdvertisingCallBack
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows
import com.dalberex.ssds.ui.ds.databinding.DsAdvertisingBridalSubViewBinding

class AdvertisingBridalSubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: DsAdvertisingBridalSubViewBinding
    private var items: ActivityWindows? = null
    private var callBack: OnAdvertisingCallBack? = null

    init {
        binding = DsAdvertisingBridalSubViewBinding.inflate(LayoutInflater.from(context), this, true)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.iconCircuitClose.setOnClickListener { callBack?.onAdvertisingClose(items?.type, false) }
        binding.tvSubmit.setOnClickListener { callBack?.onAdvertisingMore(items) }
        binding.iconCover.setOnClickListener { callBack?.onAdvertisingMore(items) }
    }

    fun setItems(activityWindows: ActivityWindows) {
        this.items = activityWindows
        val spanText = "优惠券请至--我的--优惠券中查看"
        // The range 11 to 17 ends at the hint's 17-character length, so the coloured part runs
        // through the last character.
        val spanContent = RichTextUtil.getInstance().spannableRichText(spanText, 11, 17, "#BC1919")
       binding.tvSubTitle.setText(spanContent)
    }

    fun setOnAdvertisingCallBack(callBack: OnAdvertisingCallBack?) {
        this.callBack = callBack
    }
}
