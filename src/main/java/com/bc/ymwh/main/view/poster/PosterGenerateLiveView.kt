/*
 * Builds a live-stream share poster. setItems loads the poster picture and the live cover with the
 * same placeholder. It then puts the live title into a fixed sentence and shows the material's
 * extend text beneath it.
 */
package com.bc.ymwh.main.view.poster

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Material
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ItemGenerateLivePosterBinding

class PosterGenerateLiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init. Inflation attaches the layout as a child of this view.
     */
    private var binding: ItemGenerateLivePosterBinding
    init {
        binding = ItemGenerateLivePosterBinding.inflate(LayoutInflater.from(context), this, true)
    }
    fun setItems(material: Material) {
        val liveDetail = material.portraitLiveDetailVo
        // Without portrait live details nothing is updated, not even the poster picture, so the
        // view keeps whatever it showed before.
        if (liveDetail != null) {
            val placeholder = resources.getDrawable(R.drawable.ic_default_single2)
            //海报封面
            Skeleton.component().appNavigator().loadUrlToImageView(binding.posterCover, context, material.picture, placeholder)
            //直播封面
            Skeleton.component().appNavigator().loadUrlToImageView(binding.iconCover, context, liveDetail.cover, placeholder)
            //文案内容
            binding.tvLiveTitle.text = "我正在观看“${liveDetail.title}”直播"
            binding.tvLiveSubTitle.text = material.extend

        }

    }
}
