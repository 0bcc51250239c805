/*
 * Fills one video card from a SearchDoc with a cover, title and like count. The card's inner click
 * handler always starts the home screen first. It then either posts a ToPlayerVideoEvent on the
 * KTMainModel bus or opens LiveDetailListActivity, depending on the type passed in by the section
 * view.
 */
package com.bc.ymwh.main.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.SearchDoc
import com.bc.ymwh.main.ui.live.LiveDetailListActivity
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R

class MiniVideoSearchSubItemView :FrameLayout {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_home_video_item, this)
    }

    fun setData(type: Int?, item: SearchDoc){

        // This drawable is what loadUrlToImageView receives for the cover along with the image
        // url.
        val bgIcon =context?.resources!!.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(findViewById<RoundRectImageView>(R.id.iv_cover), context, item.img, bgIcon)
        findViewById<TextView>(R.id.tv_title).text = item.title
        findViewById<TextView>(R.id.tv_like_num).text = toSimpleString(item.likes)
        // 开始播放视频
        findViewById<ConstraintLayout>(R.id.ll_parent).setOnClickListener {
            // The home screen is started on every click, before either branch below runs.
            context.startActivity(
                Skeleton.component().appNavigator().goHome()
            )
            // A null type or any value other than 105 posts the play event with the doc id; only
            // 105 opens LiveDetailListActivity for that id instead.
            if (type == null || 105 != type) {
                KTMainModel.get().bus.postSync(ToPlayerVideoEvent(item.id))
            } else {
                context.startActivity(LiveDetailListActivity.actionView(context, item.id))
            }
        }

    }


}
