/*
 * Shows one course card in a top-three list. The constructors inflate the card and strike through
 * the original price. setType fills the cover, title, lecturer, chapter count, learner count,
 * prices and media-type label from a Course. The same type also decides whether the price group is
 * shown and which analytics event a click records before it opens the player for that course.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity
import com.bc.ymwh.global.showPrice
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R
import ly.count.android.sdk.Countly

class HomeTop3ItemView : FrameLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_top3_item, this)
        // Draws the original price struck through so it reads as the amount before the discount.
        findViewById<TextView>(R.id.tv_original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_top3_item, this)
        findViewById<TextView>(R.id.tv_original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setType(type: Int, course: Course) {
        // Only type 1 forces the price group visible. For any other type it keeps whatever
        // visibility the layout gives it.
        if (type == 1) {
            findViewById<Group>(R.id.group_price).visibility = View.VISIBLE
        }

        Skeleton.component().appNavigator().loadUrlToImageView(findViewById<RoundRectImageView>(R.id.iv_cover), context, course.cover, context?.resources!!.getDrawable(R.drawable.ic_default_course))
        findViewById<CustomTextView>(R.id.tv_title).text = course.title
        findViewById<TextView>(R.id.tv_teacher).text = course.lecturer
        findViewById<TextView>(R.id.tv_chapter).text = "${course.subCount}讲"
        findViewById<TextView>(R.id.tv_has_learned).text = "${course.learnTime}人学习"
        findViewById<TextView>(R.id.tv_real_price).text = showPrice(course.discountPrice)
        findViewById<TextView>(R.id.tv_original_price).text = "¥${StringUtil.formatZero(course.originalPrice)}"
        // mediaType 1 gets the first label; any other value gets the second.
        findViewById<TextView>(R.id.tv_course_type).text = if (course.mediaType == 1) "视频" else "音频"
        // The listener is replaced on each call, so a card that is bound again opens the course
        // passed in last.
        setOnClickListener {
            onItemClicked(course, type, it)
        }
    }

    private fun onItemClicked(course: Course, type: Int, view: View) {
        val param = HashMap<String, Any>()
        param["unionId"] = course.id
        param["title"] = course.title
        // Type 2 records the first event name. Any other type, including 1, records the second.
        val eventName = if (type == 2) "首页热门排行榜_android" else "首页精品好课列表点击_android"
        Countly.sharedInstance().events().recordEvent(eventName, param, 1)
        context.startActivity(AliyunPlayerSkinActivity.actionView(context, course.id))
    }
}
