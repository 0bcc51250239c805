/*
 * Lists the courses of one special subject in a vertical recycler view with dividers and opens the
 * video player when a row is tapped. The subject arrives in the fragment arguments under "list",
 * set by the pager adapter. doInit first installs the divider and layout manager, then reads the
 * subject and attaches the adapter. The adapter binds each course's title, lecturer, lesson count,
 * learner count, prices and cover, and the view holder caches the row views and strikes through
 * the original price.
 */
package com.bc.ymwh.main.ui.course

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity
import com.bc.ymwh.global.showPrice
import com.bc.ymwh.main.base.BaseFragment
import com.bc.ymwh.main.entity.CourseSpecialSubjectVos
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R

class SpecialCourseListFragment : BaseFragment() {

    private var subject: CourseSpecialSubjectVos? = null

    private fun setupRecyclerView() {
        val ide = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Both !! operators throw if the fragment has no context or the divider drawable cannot be
        // loaded.
        ide.setDrawable(context!!.getDrawable(R.drawable.common_shape_divider)!!)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(ide)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
    }

    private fun initData() {
        // The "list" argument must hold a CourseSpecialSubjectVos, as put there by the pager
        // adapter.
        subject = arguments?.get("list") as CourseSpecialSubjectVos
        if (subject != null) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = CourseAdapter()
        }
    }

    /**
     * Layout manager and decoration are set before initData attaches the adapter.
     */
    override fun doInit() {
        setupRecyclerView()
        initData()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_special_course
    }

    inner class CourseAdapter : RecyclerView.Adapter<CourseViewHolder>() {
        /**
         * Starts the player screen for the course id; if the fragment is detached, activity is
         * null and nothing is started.
         */
        private fun openCourse(fragment: SpecialCourseListFragment, course: Course, view: View) {
            fragment.activity?.startActivity(
                AliyunPlayerSkinActivity.actionView(
                    fragment.activity,
                    course.id
                )
            )
        }

        override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
            // getItemCount returns 0 whenever the subject or its course list is null, so binding
            // only occurs with a non-null list and an in-range position.
            val course = subject?.courseList?.get(position)!!

            // A null title or lecturer clears the holder's text.
            holder.titleView.text = ""
            course.title?.run {
                holder.titleView.text = this
            }

            holder.teacherView.text = ""
            course.lecturer?.run {
                holder.teacherView.text = this
            }

            // A course with subCount 12 shows "12讲"; learnTime is shown the same way with the
            // "人学习" suffix.
            holder.chapterView.text = "${course.subCount}讲"

            holder.hasLearnedView.text = "${course.learnTime}人学习"

            // Price text formatting is delegated to showPrice with the discount price.
            holder.realPriceView.text = showPrice(course.discountPrice, 12, 20)

            // Prefixes the original price with ¥; the holder draws it struck through.
            holder.originalPriceView.text = "¥${course.originalPrice}"

            // The cover is loaded only when present, with the default course drawable passed to
            // the loader.
            if (course.cover == null) holder.cover.setImageResource(R.drawable.ic_default_course)
            course.cover?.let {
                Skeleton.component().appNavigator()
                    .loadUrlToImageView(
                        holder.cover,
                        holder.cover.context,
                        it,
                        activity?.resources?.getDrawable(
                            R.drawable.ic_default_course
                        )
                    )
            }
            // Reassigned on every bind so a recycled row opens the course it currently shows.
            holder.itemView.setOnClickListener {
                openCourse(this@SpecialCourseListFragment, course, it)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CourseViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_special_course_vertical, viewGroup, false)
            return CourseViewHolder(view)
        }

        override fun getItemCount(): Int {
            return subject?.courseList?.size ?: 0
        }
    }

    /**
     * Looks up each row view once at creation so binding only sets values.
     */
    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.iv_cover)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val teacherView: TextView = itemView.findViewById(R.id.tv_teacher)
        val chapterView: TextView = itemView.findViewById(R.id.tv_chapter)
        val hasLearnedView: TextView = itemView.findViewById(R.id.tv_has_learned)
        val realPriceView: TextView = itemView.findViewById(R.id.tv_real_price)
        val originalPriceView: TextView = itemView.findViewById(R.id.tv_original_price)

        init {
            // Adds strike-through to the existing paint flags.
            originalPriceView.paint.flags = originalPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
