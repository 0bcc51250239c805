/*
 * Builds a home-page card that shows up to three courses as stacked rows, with a "more" button
 * that records an analytics event and posts a bus event carrying a stored module id. Callers
 * create the view and then call setType. That call stores the module id, restyles the card for the
 * given type and rebuilds the rows. The more button reads whatever module id the latest setType
 * stored, so a click before any setType posts a null id.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bc.ymwh.entity.bus.HomeCourseEvent
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R
import ly.count.android.sdk.Countly

//首页精品好课内容
class HomeTop3View : FrameLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_top3, this)
        findViewById<FrameLayout>(R.id.fl_more).setOnClickListener { onMoreClick(this,it) }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_top3, this)
        findViewById<FrameLayout>(R.id.fl_more).setOnClickListener { onMoreClick(this,it) }
    }

    /**
     * Written only by setType and read only by the more-button handler; it stays null until
     * setType runs, or when the caller passes null.
     */
    private var moduleId: Long? = null

    /**
     * Only GOOD_COURSE swaps the background, icon and title image and shows the more button; TOP3
     * or any other value leaves the inflated layout's look unchanged.
     */
    private fun applyType(type: Int) {
        if (type == GOOD_COURSE) {
            findViewById<ConstraintLayout>(R.id.root_view).background =
                context.getDrawable(R.mipmap.ic_home_good_course_bg)
            findViewById<ImageView>(R.id.iv_icon).setImageDrawable(context.getDrawable(R.mipmap.ic_home_good))
            findViewById<ImageView>(R.id.iv_title).setImageDrawable(context.getDrawable(R.mipmap.ic_home_good_couse))
            findViewById<FrameLayout>(R.id.fl_more).visibility = View.VISIBLE  //显示更多
        }
    }

    /**
     * @param type 展示类型，GOOD_COURSE 或 TOP3
     * @param moduleId 更多课程需要的参数
     * @param top3Course 3条显示数据
     */
    fun setType(type: Int, moduleId: Long?, top3Course: List<Course>) {
        this.moduleId = moduleId
        applyType(type)
        // Caps the rows at three: a list of five keeps indexes 0 to 2, and an empty list yields no
        // rows.
        val course = if (top3Course.size > 3) {
            top3Course.subList(0, 3)
        } else {
            top3Course
        }
        // Clears rows left by an earlier call, so repeated setType calls replace the rows instead
        // of appending to them.
        findViewById<LinearLayout>(R.id.ll_item_container).removeAllViews()
        (0 until course.size).forEach {
            val homeTop3ItemView = HomeTop3ItemView(context)
            val params = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Only the middle row gets 10dp above and below, which separates three rows without
            // adding margin at the card's top or bottom edge.
            if (it == 1) {
                params.topMargin = AndroidUtils.dp2px(homeTop3ItemView.context, 10f).toInt()
                params.bottomMargin = AndroidUtils.dp2px(homeTop3ItemView.context, 10f).toInt()
            }
            homeTop3ItemView.layoutParams = params
            homeTop3ItemView.setType(
                type,
                course[it]
            )
            findViewById<LinearLayout>(R.id.ll_item_container).addView(
                homeTop3ItemView
            )
        }
    }

    companion object {

        const val GOOD_COURSE = 0x1
        const val TOP3 = 0x2

        /**
         * Static handler that is given the owning view explicitly; it records one analytics count,
         * then posts the current moduleId through the main model's bus.
         */
        private fun onMoreClick(homeView: HomeTop3View,view:View):Unit =view.run {
            Countly.sharedInstance().events().recordEvent("首页精品好课更多_android",1)
            KTMainModel.get().postBusEvent(HomeCourseEvent(homeView.moduleId))
        }
    }
}
