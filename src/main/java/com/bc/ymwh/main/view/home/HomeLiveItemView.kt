/*
 * Shows one upcoming or ongoing live room on the home page and sends taps to the matching live
 * screen. setData either hides the whole card for an empty room or fills in cover, title,
 * lecturer, hotCount and time and then wires the click. When a logged-in user taps, it records a
 * Countly event and opens a screen chosen by room type; otherwise it opens login.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bc.ymwh.main.global.gotoCompanyLive
import com.bc.ymwh.main.global.gotoPortraitLive
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.ui.ds.R
import kotlinx.android.synthetic.main.view_home_live_pre_item.view.*
import ly.count.android.sdk.Countly

class HomeLiveItemView : FrameLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
                .inflate(R.layout.view_home_live_pre_item, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context)
                .inflate(R.layout.view_home_live_pre_item, this)
    }

    private fun openLiveRoom(details: RoomDetails, view: View) {
        if (AccountCache.getInstance().isLogin) {
            val hash = HashMap<String, Any>()
            hash.put("unionId", details.id)
            hash.put("title", details.title)
            Countly.sharedInstance().events()
                    .recordEvent("首页直播预告进入_android", hash, 1)
            // Type 1 goes to gotoCompanyLive and type 2 to gotoPortraitLive, both with the id as a
            // string; any other type only records the event.
            if (details.type == 1) {
                gotoCompanyLive(details.id.toString(), context)
            } else if (details.type == 2) {
                gotoPortraitLive(details.id.toString(), context)
            }
        } else {
            context.startActivity(
                    Skeleton.component().dsNavigator().goToLogin()
            )
        }
    }

    fun setData(details: RoomDetails) {
        // An id of 0 marks an empty slot: group_all is hidden and no click listener is set, so the
        // card does nothing when tapped.
        if (details.id == 0L) {
            group_all.visibility = View.GONE
            return
        }
        // A null cover, title or lecturer leaves that child as it was instead of clearing it.
        if (details.cover != null) {
            val default = this.context?.resources!!.getDrawable(
                    R.drawable.ic_default_course
            )
            Skeleton.component().appNavigator().loadUrlToImageView(
                    iv_live_cover, context, details.cover,
                    default
            )
        }
        if (details.title != null) {
            tv_live_title.text = details.title
        }
        if (details.lecturer != null) {
            tv_live_teacher.text = details.lecturer
        }
        tv_has_readed.text = "热度" + details.hotCount
        // A positive liveDate is shown in brackets as month, day, hour and minute; zero or less
        // shows the fixed live-now text.
        if (details.liveDate > 0) {
            tv_time.text = "(" + TimestampConverterFactory.getDataTime(details.liveDate, "MM月dd日 HH:mm") + ")"

        } else {
            tv_time.text = "正在直播中"
        }
        setOnClickListener { openLiveRoom(details, it) }
    }
}
