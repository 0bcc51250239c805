/*
 * Shows one live-course search result inside a frame, filled from a single SearchDoc. setData
 * stores the doc and fills the cover, title, anchor, optional start time and a status badge whose
 * text, color and background come from the numeric status. The row's click handler reads the
 * stored doc rather than the argument, so a click only navigates after setData has run at least
 * once.
 */
package com.bc.ymwh.main.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.main.entity.SearchDoc
import com.bc.ymwh.main.global.gotoCompanyLive
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R

class LiveSearchSubItemView: FrameLayout {

    /**
     * Null until setData runs, so a click before binding does nothing; each later setData call
     * replaces it, and clicks use the latest doc.
     */
    private var searchDoc: SearchDoc? = null
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_live_search_sub_item, this)
    }

    /**
     * Navigation receives only the doc id as a string plus the context; the map built here is not
     * passed on.
     */
    private fun openCompanyLive(){
        searchDoc?.let {
            val data :HashMap<String,Any> = HashMap<String,Any>()
            data["unionId"] = it.id
            // A null title is stored as an empty string.
            data["title"] = it.title ?: ""
            gotoCompanyLive(it.id.toString(), context)
        }
    }

    fun setData(item: SearchDoc){
        searchDoc = item
        val bgIcon = context?.resources!!.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(findViewById<RoundRectImageView>(R.id.icon_live_course), context, item.img, bgIcon)
        findViewById<TextView>(R.id.tv_live_name).text = item.title
        findViewById<TextView>(R.id.tv_live_desc).text = item.anchor
        // Only positive timestamps are written, so for 0 or negative values the view keeps
        // whatever text it already had.
        if (item.startTime > 0) {
            findViewById<TextView>(R.id.tv_start_time).text ="开播时间：" + TimestampConverterFactory.getDataTime(item.startTime, "yyyy-MM-dd HH:mm")
        }
        var liveStatusStr = ""
        // Statuses 1 to 4 each pick their own label; any other value, including 0, shows the
        // unknown-state string.
        when (item.status) {
            1 -> liveStatusStr =
                resources.getString(R.string.not_live_start);
            2 -> liveStatusStr =
                resources.getString(R.string.live_living);
            3 -> liveStatusStr =
                resources.getString(R.string.live_playback);
            4 -> liveStatusStr = resources.getString(
                R.string.live_end
            );
            else -> liveStatusStr = resources.getString(R.string.unknown_state);
        }
        // status 2 = living, 3 = playback
        findViewById<TextView>(R.id.tv_live_status).setTextColor(
            resources.getColor(
                if (item.status == 2 || item.status == 3) {
                    R.color.title
                } else {
                    R.color.main_color
                }
            )
        )
        // Uses the same 2-or-3 test as the text color, so the color and the background always
        // switch together.
        findViewById<TextView>(R.id.tv_live_status).setBackgroundResource(
                if (item.status == 2 || item.status == 3) {
                    R.drawable.shape_main_color_radius_12
                } else {
                    R.drawable.common_shape_8df_radius_12
                }
        )
        findViewById<TextView>(R.id.tv_live_status).text = liveStatusStr
        // Setting the listener again on each bind replaces the old one rather than stacking a
        // second one.
        findViewById<LinearLayout>(R.id.ll_parent).setOnClickListener {
            openCompanyLive()
        }

    }



}
