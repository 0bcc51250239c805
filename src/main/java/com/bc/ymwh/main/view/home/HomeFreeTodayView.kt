/*
 * Shows one free-today course card with a live countdown and opens that course in the player when
 * tapped. setData fills the texts and cover, starts the countdown and wires the card click. The
 * click records a Countly event with the course id and title and launches AliyunPlayerSkinActivity
 * with a limit-free flag.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil
import kotlinx.android.synthetic.main.view_home_free_today.view.*
import ly.count.android.sdk.Countly

class HomeFreeTodayView : FrameLayout {
    /**
     * Created on the first startCountDown call and kept while the view is attached; later calls
     * reuse it without restarting it.
     */
    private var countDownUtil: CountDownTimerUtil? = null

    private var countDownEndAt: Long = 0L

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val remain = countDownEndAt - SystemClock.elapsedRealtime()
        if (countDownUtil == null && countDownEndAt > 0L && remain > 0L) {
            startCountDown(remain)
        }
    }

    override fun onDetachedFromWindow() {
        countDownUtil?.cancel()
        countDownUtil = null
        super.onDetachedFromWindow()
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_home_free_today, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_home_free_today, this)
    }

    private fun openFreeCourse(course: Course, view: View) {
        val hash = HashMap<String, Any>()
        hash.put("unionId", course.id)
        hash.put("title", course.title)
        Countly.sharedInstance().events().recordEvent("首页今日限免_android", hash, 1)
        val intent = AliyunPlayerSkinActivity.actionView(
            context,
            course.id
        )
        // Adds the limit-free flag under the IS_LIMIT_FREE key, on top of whatever actionView
        // already put in the intent.
        intent.putExtra("IS_LIMIT_FREE", true)
        context.startActivity(intent)
    }

    private fun startCountDown(todayRemainSecond: Long) {
        // Because of this guard only the first remaining time is used; a second setData with
        // another course leaves the running timer and its digits untouched.
        if (countDownUtil == null) {
            countDownEndAt = SystemClock.elapsedRealtime() + todayRemainSecond
            countDownUtil = CountDownTimerUtil(
                todayRemainSecond,
                1000
            )
            countDownUtil?.setOnCountDownTimerListener(object : CountDownTimerUtil.OnCountDownTimerListener {
                override fun onTimerFinish() {

                }

                // Each tick writes the hour, minute and second strings into the three labels; days
                // are not shown.
                override fun onStartTick(
                    days: Long,
                    hours: String?,
                    minute: String?,
                    second: String?
                ) {
                    tv_hours.text = hours
                    tv_min.text = minute
                    tv_seconds.text = second
                }
            })
            countDownUtil?.start()
        }
    }

    fun setData(course: Course) {
        val default = this.context?.resources!!.getDrawable(
            R.drawable.ic_default_course
        )
        Skeleton.component().appNavigator().loadUrlToImageView(
            iv_cover, context, course.cover,
            default
        )
        tv_content_title.text = course.title
        tv_content_des.text = course.lecturer
        tv_has_readed.text = "${course.learnTime}人已学习"
        tv_content_tip.text = "${course.subCount}讲"
        // Scales the course's seconds by 1000 before handing them to the timer, so 90 becomes
        // 90000.
        startCountDown(course.todayRemainSecond * 1000)
        // A mediaType of 1 selects the video label; any other value shows the audio label.
        tv_course_type.text = if (course.mediaType == 1) "视频" else "音频"
        layout_course.setOnClickListener { openFreeCourse(course, it) }
    }
}
