/*
 * Shows one recommended portrait live as a row with its cover image, title, host name and two
 * short-formatted counters, filled in through setItems.
 */
package com.bc.ymwh.main.view.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.entity.live.PortraitLiveVo
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsLiveRecommendItemBinding

class LiveRecommendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(
        context, attrs, defStyleAttr
    ) {
    private val binding: DsLiveRecommendItemBinding =
        DsLiveRecommendItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItems(portraitLiveVo: PortraitLiveVo){
        // Sets the root to horizontal on every bind, so the row layout holds whatever orientation
        // the inflated XML declares.
        binding.root.orientation = LinearLayout.HORIZONTAL;
        // The cover loads through the app navigator with ic_default passed as the fallback
        // drawable.
        Skeleton.component().appNavigator().loadUrlToImageView(
            binding.iconCover,
            context,
            portraitLiveVo.cover,
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null))

        binding.tvTitleName.text = portraitLiveVo.title
        binding.tvSubName.text = portraitLiveVo.bizUserName
        // The watch count fills tvGiveLike and the praise count fills tvLikeNum, both shortened by
        // toSimpleString.
        binding.tvGiveLike.text = portraitLiveVo.watchCount.toSimpleString()
        binding.tvLikeNum.text = portraitLiveVo.acquirePraiseNumber.toSimpleString()

    }
}
