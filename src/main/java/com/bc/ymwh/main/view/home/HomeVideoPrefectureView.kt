/*
 * Lays out a row of equal-width video tiles, one HomeVideoItemView per list entry. It also has a
 * "more" link that records an analytics event and posts a ToPlayerVideoEvent with a null id.
 * setData may be called repeatedly, and each call rebuilds the row from the given list.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.ui.ds.R
import ly.count.android.sdk.Countly

//首页视频列表
class HomeVideoPrefectureView : FrameLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_video_prefecture, this)
        findViewById<TextView>(R.id.tv_more).setOnClickListener { onMoreClick(it) }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_video_prefecture, this)
        findViewById<TextView>(R.id.tv_more).setOnClickListener {
            onMoreClick(it)
        }
    }

    fun setData(videosSpecial: List<VideosSpecial>) {
        // Clears old tiles first, so the row reflects only the latest list; an empty list leaves
        // the row empty.
        findViewById<LinearLayout>(R.id.ll_item_container).removeAllViews()
        (0 until videosSpecial.size).forEach {
            val homeVideoItemView = HomeVideoItemView(context)
            // A width of zero with weight 1 splits the container's width equally among all tiles,
            // however many are passed.
            val layoutParams = LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1f
            )
            // Only the second tile gets 6dp start and end margins, which puts gaps between three
            // tiles without padding the row's outer edges.
            if (it == 1) {
                layoutParams.marginStart = AndroidUtils.dp2px(homeVideoItemView.context, 6f).toInt()
                layoutParams.marginEnd = AndroidUtils.dp2px(homeVideoItemView.context, 6f).toInt()
            }
            homeVideoItemView.layoutParams = layoutParams
            homeVideoItemView.setData(videosSpecial[it])
            findViewById<LinearLayout>(R.id.ll_item_container).addView(
                homeVideoItemView
            )
        }
    }

    companion object {
        private fun onMoreClick(view: View) {
            Countly.sharedInstance().events().recordEvent("首页视频专区更多_android", 1)
            KTMainModel.get().run {
                // Passes a null id, while a tile tap passes the tapped video's id.
                postBusEvent(ToPlayerVideoEvent(null))
            }
        }
    }
}
