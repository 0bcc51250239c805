/*
 * Shows one special course topic as a title plus a paged grid of its courses that can advance on
 * its own. setData stores the topic and type, builds a CoursePagerAdapter that splits the courses
 * into pages of four laid out as two-column grids, and starts the loop. The loop is a Runnable
 * that re-posts itself every 5 seconds and moves to the next page each time.
 * HomeSpecialCourseLoopEvent messages from KTMainModel's bus start or stop it, with registration
 * on attach and unregistration on detach. Clicking a course or the more button records
 * an analytics event and opens the player or the topic's course list.
 */
package com.bc.ymwh.main.view.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity
import com.bc.ymwh.entity.bus.HomeSpecialCourseLoopEvent
import com.bc.ymwh.global.showPrice
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.CourseSpecialSubjectVos
import com.bc.ymwh.main.ui.course.SpecialCourseListActivity
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.common.widget.NestedGridView
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.util.WrapContentHeightViewPager
import com.squareup.otto.Subscribe
import com.youth.banner.BannerScroller
import ly.count.android.sdk.Countly

class HomeSpecialCourseView : FrameLayout {
    /**
     * Created on the first start and then reused, so stopAutoScroll can remove pending posts of
     * this same instance through removeCallbacks.
     */
    private var loopRunnable: Runnable? = null

    private var specialCourse: CourseSpecialSubjectVos? = null
    /**
     * Handed to each CourseGridAdapter. 1 selects the layout with the lecturer on the cover; any
     * other value selects the layout with the price.
     */
    private var type = 1

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_home_special_course, this)

        // 绑定更多按钮的点击事件
        bindMoreButton()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_home_special_course, this)

        // 绑定更多按钮的点击事件
        bindMoreButton()
    }

    private fun bindMoreButton() {
        findViewById<TextView>(R.id.tv_more).setOnClickListener {  onMoreClicked(it) }
    }

    private fun onMoreClicked(view: View) {
        // Does nothing until setData has stored a topic. The topic id goes into both the analytics
        // params and the list screen's intent.
        specialCourse?.let {
            val param = HashMap<String, Any?>()
            param["unionId"] = it.id
            param["title"] = "${it.title}"
            Countly.sharedInstance().events().recordEvent("首页专题课程更多_android", param, 1)
            context.startActivity(SpecialCourseListActivity.actionView(context, it.id))
        }
    }

    private fun initScroller() {
        try {
            // Uses reflection to swap ViewPager's private mScroller for a BannerScroller, so page
            // changes animate over 1000 ms. If the lookup or the write throws, the exception is
            // caught with no action and the default scroller stays.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true

            //滑动速度控制
            val scroller = BannerScroller(context)
            scroller.setDuration(1000)
            field[findViewById<WrapContentHeightViewPager>(R.id.vp_special_course)] = scroller
        } catch (e: Exception) {
        }
    }

    private fun startAutoScroll() {
        val pagerAdapter = findViewById<WrapContentHeightViewPager>(R.id.vp_special_course).adapter ?: return
        // With zero or one page there is nothing to cycle through, so no loop is posted.
        if (pagerAdapter.count < 2) {
            return
        }
        initScroller()

        if (loopRunnable == null) {
            loopRunnable = Runnable {
                val current = findViewById<WrapContentHeightViewPager>(R.id.vp_special_course).adapter
                if (current != null && current.count > 1) {
                    scrollToNextPage(current)
                }
            }
        }
        // The first advance comes 5000 ms after the start, not at once.
        removeCallbacks(loopRunnable)
        postDelayed(loopRunnable, 5000)
    }

    private fun scrollToNextPage(adapter: PagerAdapter) {
        val count = adapter.count
        val curIndex = findViewById<WrapContentHeightViewPager>(R.id.vp_special_course).currentItem
        // Wraps past the last page. With 3 pages and current item 2, (2 + 1) % 3 = 0 returns to
        // the first page.
        val nextIndex = (curIndex + 1) % count
        findViewById<WrapContentHeightViewPager>(R.id.vp_special_course).setCurrentItem(nextIndex, )
        // Re-posting from inside the runnable keeps the loop going until stopAutoScroll removes
        // the pending callback.
        postDelayed(loopRunnable, 5000)
    }

    private fun stopAutoScroll() {
        // Only the pending posts are removed. The runnable itself is kept, so a later start reuses
        // it.
        loopRunnable?.let {
            removeCallbacks(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here is matched by the unregister in onDetachedFromWindow. Without it
        // onMainEvent would never receive loop events.
        KTMainModel.get().bus.register(this)
    }

    override fun onDetachedFromWindow() {
        // Unregistering here keeps bus events from reaching a view that is no longer attached.
        KTMainModel.get().bus.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe
    fun onMainEvent(ev: HomeSpecialCourseLoopEvent) {
        // A true ev.loop starts the 5-second page loop; a false one cancels any pending advance.
        if (ev.loop) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    fun setData(courseSpecial: CourseSpecialSubjectVos, type: Int) {
        // type must be set before the adapter is built, because CoursePagerAdapter reads it when
        // it creates each page's CourseGridAdapter.
        this.type = type
        specialCourse = courseSpecial
        findViewById<CustomTextView>(R.id.tv_view_title).text = courseSpecial.title
        findViewById<WrapContentHeightViewPager>(R.id.vp_special_course).adapter = CoursePagerAdapter(courseSpecial.courseList)

        // A newly bound topic with two or more pages starts cycling right away, without waiting
        // for a loop event.
        startAutoScroll()
    }

    /**
     * Repeats the topic's course list eight times in one adapter, which gives about eight times as
     * many pages. courseList must be non-null or the !! throws.
     */
    fun test(courseSpecial: CourseSpecialSubjectVos) {
        val courseList = mutableListOf<Course>()
        for (i in 1..8) {
            courseList.addAll(courseSpecial.courseList!!)
        }
        findViewById<WrapContentHeightViewPager>(R.id.vp_special_course).adapter = CoursePagerAdapter(courseList)
    }

    /**
     * Inner so it can reach the outer view's context and type. Every page view is built once in
     * init and reused on each instantiateItem.
     */
    inner class CoursePagerAdapter(courses: List<Course>?) : PagerAdapter() {
        /**
         * Each page holds up to four courses, so 10 courses chunk into 4, 4 and 2 and give three
         * pages. A null list gives zero pages.
         */
        private var pageGroups: List<List<Course>>? = courses?.chunked(4)
        private var pageViews: MutableList<View> = mutableListOf()
        init {
            pageGroups?.let {
                it.forEach {
                    val gridView = NestedGridView(context)
                    gridView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Two columns over at most four items lay each page out as a 2×2 grid, with an
                    // 8dp gap between columns and 14dp between rows.
                    gridView.numColumns = 2
                    gridView.setHorizontalSpacing(AndroidUtils.dp2px(gridView.context, 8f).toInt())
                    gridView.setVerticalSpacing(AndroidUtils.dp2px(gridView.context, 14f).toInt())
                    gridView.adapter = CourseGridAdapter(it, type)
                    pageViews.add(gridView)
                }
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Detaches the prebuilt view without discarding it, so the same page view can be added
            // again later.
            container.removeView(pageViews[position])
        }

        override fun getCount(): Int {
            return pageGroups?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageView = pageViews[position]
            container.addView(pageView)
            return pageView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Comparing by identity works because instantiateItem returns the page view itself as
            // the key.
            return view == `object`
        }
    }

    /**
     * Fills one page's grid cells from its courses. type decides which fields are shown.
     */
    class CourseGridAdapter(var courses: List<Course>, var type: Int) : BaseAdapter() {
        override fun getCount(): Int {
            return courses.size
        }

        override fun getItem(position: Int): Any {
            return courses[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new cell is inflated on every call and convertView is never reused, which is why
            // the ViewHolder lint check is suppressed.
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_grid_special_course, parent, false)
            val cvCover = view.findViewById<RoundRectImageView>(R.id.iv_live_cover)
            val tvLiveTitle = view.findViewById<TextView>(R.id.tv_live_title)
            val tvLiveTeacher = view.findViewById<TextView>(R.id.tv_live_teacher)
            val tvRealTeacher = view.findViewById<TextView>(R.id.tv_teacher_in_cover)
            val tvCourseType = view.findViewById<TextView>(R.id.tv_course_type)
            val tvChapter = view.findViewById<TextView>(R.id.tv_chapter)
            val tvHasReaded = view.findViewById<TextView>(R.id.tv_has_readed)
            val tvPrice = view.findViewById<TextView>(R.id.tv_price)
            val viewBg = view.findViewById<View>(R.id.view_bg)

            val course = courses[position]
            val coverUrl = course.cover
            // Without a cover URL, the image from the layout stays in place.
            if (coverUrl != null) {
                val placeholder = parent?.context?.resources!!.getDrawable(R.drawable.ic_default_course)
                Skeleton.component().appNavigator().loadUrlToImageView(cvCover, parent.context, coverUrl, placeholder)
            }
            course.title?.apply {
                tvLiveTitle.text = this
            }
            tvChapter.text = "${course.subCount}讲"
            tvHasReaded.text = "${course.learnTime}人学习"
            tvPrice.text = showPrice(course.discountPrice)
            tvCourseType.text = if (course.mediaType == 1) "视频" else "音频"

            // Type 1 hides the learner count and price, shows the lecturer over the cover with its
            // background, and uses subTitle as the second line. Any other type hides the overlay
            // and puts the lecturer in that line.
            if (type == 1) {
                tvHasReaded.visibility = View.GONE
                tvPrice.visibility = View.GONE

                tvRealTeacher.visibility = View.VISIBLE
                course.lecturer?.let {
                    tvRealTeacher.text = it
                }
                course.subTitle?.let {
                    tvLiveTeacher.text = it
                }
                viewBg.visibility = View.VISIBLE
            } else {
                tvRealTeacher.visibility = View.GONE
                viewBg.visibility = View.GONE

                course.lecturer?.let {
                    tvLiveTeacher.text = it
                }
            }

            // Each cell captures its own course, so a click opens the matching player.
            view.setOnClickListener {
                onCourseClicked(course, parent, it)
            }
            
            return view
        }

        private fun onCourseClicked(course: Course, parent: ViewGroup?, view: View) {
            // Records the course id and title as analytics params, then opens
            // AliyunPlayerSkinActivity for that course id.
            val param = HashMap<String, Any>()
            param["unionId"] = course.id
            param["title"] = course.title
            Countly.sharedInstance().events().recordEvent("首页专题课程_android", param, 1)
            parent?.context?.startActivity(AliyunPlayerSkinActivity.actionView(parent?.context!!, course.id))
        }

    }
}
