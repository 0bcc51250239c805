/*
 * Renders one video tile with a cover, a title and a formatted like count. A tap records an
 * analytics event and asks the player to open that video through the main model's bus. setData
 * stores the video that the click handler later reads, so taps before setData do nothing.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import java.util.HashMap
import ly.count.android.sdk.Countly

class HomeVideoItemView : FrameLayout {
    /**
     * Stays null until setData runs; while it is null, the click handler skips both the analytics
     * event and the bus post.
     */
    private var video: VideosSpecial? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_video_item, this)
        setOnClickListener {onItemClick(this,it) }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_video_item, this)
        setOnClickListener { onItemClick(this,it) }
    }

    fun setData(videosSpecial: VideosSpecial) {
        video = videosSpecial
        val cover = videosSpecial.cover
        // A null cover skips image loading and a null title keeps the previous text, so a reused
        // tile can still show old values for those fields.
        if (cover != null) {
            val drawable = context?.resources!!.getDrawable(R.drawable.ic_default_course)
            Skeleton.component().appNavigator().loadUrlToImageView(
                findViewById<RoundRectImageView>(R.id.iv_cover), context,
                cover, drawable
            )
        }
        val title = videosSpecial.title
        if (title != null) {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        val likeNumber = videosSpecial.likeNumber
        // The like count is always rewritten, formatted through the toSimpleString extension.
        findViewById<TextView>(R.id.tv_like_num).text = likeNumber.toSimpleString()
    }

    companion object {
        private fun onItemClick(homeVideoItemView: HomeVideoItemView,view:View):Unit = view.run {
            val video = homeVideoItemView.video
            if (video != null) {
                val map = HashMap<String, Any>()
                map["unionId"] = video.id
                // The string template turns a null title into the text "null" instead of omitting
                // the key.
                map["title"] = "${video.title}"
                Countly.sharedInstance().events().recordEvent("首页视频专区列表点击_android",map,1)

                KTMainModel.get().run {
                    // Posts synchronously through bus.postSync, whereas the more buttons go
                    // through postBusEvent.
                    bus.postSync(ToPlayerVideoEvent(video.id))
                }
            }
        }
    }
}
