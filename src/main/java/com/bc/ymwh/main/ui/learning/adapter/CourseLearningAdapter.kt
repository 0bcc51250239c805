/*
 * Binds a list of Course records from the base DataSetRecyclerAdapter's items into swipeable rows
 * showing cover, media type, title, lecturer, lesson count, study progress and an optional
 * free-access end time. onCreateViewHolder inflates one row layout and wraps it in
 * CourseViewHolder, which looks up every child view once. onBindViewHolder then fills those views
 * for the course at the given position. Taps on the row and on the delete area go to the listener
 * set through setOnCourseLearningListener. hostContext supplies inflation, resources and image
 * loading.
 */
package com.bc.ymwh.main.ui.learning.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.CustomizedProgressBar
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R

/**
 * 课程列表适配器
 **/

class CourseLearningAdapter (context: Context?) : DataSetRecyclerAdapter<Course>(context) {
    /**
     * Receives row and delete taps; it stays null until set, and the safe calls then make taps do
     * nothing.
     */
    private var courseListener:OnCourseLearningListener? = null
    /**
     * Context captured at construction and used for inflation, resource lookups and the image
     * loader.
     */
    private var hostContext:Context? = context

    /**
     * Caches the row's child views so binding does not repeat findViewById; every id must exist in
     * the inflated layout, because each field is a non-null type.
     */
    class CourseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var coverImage:RoundRectImageView = itemView.findViewById(R.id.course_icon)
        var typeText:TextView = itemView.findViewById(R.id.tv_course_type)
        var nameText:TextView = itemView.findViewById(R.id.tv_course_name)
        var lecturerText:TextView = itemView.findViewById(R.id.tv_lecturer_name)
        var speakText: TextView = itemView.findViewById(R.id.tv_speak)
        var progressBar: CustomizedProgressBar = itemView.findViewById(R.id.pb_Bar)
        var progressValueText:TextView = itemView.findViewById(R.id.tv_pb_value)
        var exemptionTimeText:TextView = itemView.findViewById(R.id.tv_exemption_time)
        var priceLayout:LinearLayout = itemView.findViewById(R.id.ll_price)
        var progressLayout:LinearLayout = itemView.findViewById(R.id.ll_progress)
        var itemLayout:ConstraintLayout = itemView.findViewById(R.id.constraint_item)
        var swipeLayout:SwipeLayout = itemView.findViewById(R.id.sl_course)
        var deleteLayout:RelativeLayout = itemView.findViewById(R.id.rlDelete)
    }

    /**
     * Every row uses the same layout and viewType is ignored; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(hostContext).inflate(R.layout.item_live_course_newest, viewGroup, false)
        return CourseViewHolder(view)
    }

    /**
     * Holders are reused across positions, so every view whose content depends on the course is
     * set again on each bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder:CourseViewHolder = viewHolder as CourseViewHolder
        val course = items?.get(position)
        val res = hostContext?.resources!!
        // This drawable is handed to the shared image loader along with the cover URL.
        val defIcon = res.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(
            holder.coverImage,
            hostContext,
            course!!.cover,
            defIcon
        )
        // Only mediaType 1 gets the video label "视频"; any other value, including 0, gets the audio
        // label "音频".
        val type: String = if(course.mediaType==1)"视频" else "音频"
        holder.typeText.text = type
        holder.nameText.text = course.title
        holder.nameText.maxLines = 1
        holder.progressBar.progress = course.studyProgress.toFloat()
        // Only a progress of exactly 100 gets the first color, so 99 still shows the in-progress
        // color.
        holder.progressBar.progressColor = Color.parseColor(if (course.studyProgress==100) "#F5CC36" else "#BC1919")
        // A progress of 45 is shown as "45%".
        holder.progressValueText.text = course.studyProgress.toString()+"%"
        // The text is selected only at exactly 100, so state-dependent styling can tell finished
        // courses apart.
        holder.progressValueText.isSelected = course.studyProgress==100
        holder.lecturerText.text = course.lecturer
        // A subCount of 12 is shown as "12讲".
        holder.speakText.text = course.subCount.toString()+"讲"
        // Only a positive endTime is formatted; a value of 0 or less leaves the text alone, and
        // the next line hides the view.
        if (course.endTime > 0) {
            val exemptionTime =
                "限免时效：" + TimestampConverterFactory.getDataTime(course.endTime,"yyyy-MM-dd HH:mm")
            holder.exemptionTimeText.text = exemptionTime
        }
        // Visibility is reset on every bind, so a recycled row that showed an end time hides it
        // for a course without one.
        holder.exemptionTimeText.visibility = if (course.endTime > 0) View.VISIBLE else View.GONE
        // In this list the price section is always hidden and the progress section is always
        // shown.
        holder.priceLayout.visibility = View.GONE
        holder.progressLayout.visibility = View.VISIBLE
        // The closure captures this bind's course, so rebinding the holder replaces the listener
        // with one for the new item.
        holder.itemLayout.setOnClickListener {
            // status 0: course has been taken offline
            if (course.status == 0) {
                // Here context is the inherited adapter member, not hostContext.
                Toaster.show(context, "课程已下架")
                return@setOnClickListener
            }
            // Courses with status 0 return before this line, so the listener only receives courses
            // with another status.
            courseListener?.onItemClick(course)
        }

        // Delete taps have no status check, so they are forwarded for any course.
        holder.deleteLayout.setOnClickListener {
            courseListener?.onItemDelete(course)
        }
    }


    /**
     * Implemented by the host to handle opening and deleting a course row.
     */
    interface OnCourseLearningListener {

        fun onItemClick(course:Course)

        fun onItemDelete(course:Course)
    }

    /**
     * Replaces any earlier listener; passing null turns off both callbacks.
     */
    fun setOnCourseLearningListener(listener:OnCourseLearningListener?){
        this.courseListener = listener
    }
}
