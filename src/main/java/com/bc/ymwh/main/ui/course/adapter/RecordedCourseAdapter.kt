/*
 * Feeds a RecyclerView from one flat list of Course entries, where each entry's showType picks the
 * row kind: 2 gives a category header row, any other value gives a course row. setData replaces
 * the list and addDataAtLast appends to it. Both also record whether the last category has been
 * reached, which decides if the tip under the final row is shown. Tapping a course row records an
 * analytics event and then opens the player activity for that course id.
 */
package com.bc.ymwh.main.ui.course.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity
import com.bc.ymwh.global.showPrice
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R
import ly.count.android.sdk.Countly

/**
 * 录播课程列表adapter，showType为2的项显示分类标题
 */
class RecordedCourseAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnRecordedCourseListener? = null
    /**
     * Set by the latest setData or addDataAtLast call, even when the list passed in is null. It is
     * only read when binding the final position.
     */
    private var lastCate = false

    /**
     * Backing list whose order is the display order. It is public, so changes made to it directly
     * skip the notify calls used below.
     */
    val dataList = arrayListOf<Course>()

    /**
     * Notifies only the appended range, which starts at the old size: with 10 rows and 5 new ones,
     * positions 10 to 14 are inserted. Rows that were already bound, including the old last row,
     * are not rebound.
     */
    fun addDataAtLast(data: List<Course>?, isLastCate: Boolean) {
        lastCate = isLastCate
        data?.let {
            val currentLength = dataList.size
            dataList.addAll(it)
            notifyItemRangeInserted(currentLength, it.size)
        }
    }

    /**
     * Null data leaves the current rows in place and changes only lastCate. Otherwise the whole
     * list is swapped and every row is redrawn.
     */
    fun setData(data: List<Course>?, isLastCate: Boolean) {
        lastCate = isLastCate
        data?.let {
            dataList.clear()
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * The raw showType is the view type, so onCreateViewHolder and onBindViewHolder must compare
     * against the same value 2.
     */
    override fun getItemViewType(position: Int): Int {
        val course = dataList[position]
        return course.showType
    }

    /**
     * Bounds-checked lookup that returns null for a negative position or one at or past itemCount,
     * where indexing dataList would throw.
     */
    fun getItemWithPosition(position: Int): Course? {
        return if (position < itemCount && position >= 0)
            dataList[position]
        else null
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 2) {
            return CourseTitleViewHolder(LayoutInflater.from(context).inflate(com.dalberex.ssds.ui.ds.R.layout.item_course_title, parent, false))
        } else {
            return RecordedCourseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recorded_course, parent, false))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val course = dataList[position]

        // The cast is valid only because onCreateViewHolder makes a CourseTitleViewHolder for
        // exactly this view type.
        if (getItemViewType(position) == 2) {
            with(viewHolder as CourseTitleViewHolder) {
                title.text = course.categoryName
                description.text = course.subTitle
                Skeleton.component().appNavigator().loadUrlToImageView(background, context, course.cover)
                Skeleton.component().appNavigator().loadUrlToImageView(icon, context, course.lecturerAvatar)
            }
        } else {
            with(viewHolder as RecordedCourseViewHolder) {

                // Shown by the image loader in place of the cover image.
                val defaultIcon = context.resources.getDrawable(R.drawable.ic_default_course)
                Skeleton.component().appNavigator().loadUrlToImageView(courseIcon, context, course.cover, defaultIcon)

                courseType.text = if (course.mediaType == 1){ "视频" } else{ "音频" } // 1视频, 其他音频

                courseName.text = course.title
                lecturerName.text = course.lecturer

                subCount.text = "${course.subCount}讲"
                // Current price comes from discountPrice. The struck-through text below shows
                // originalPrice with a currency sign.
                price.text = showPrice(course.discountPrice)

                discountPrice.text = "¥" + StringUtil.formatZero(course.originalPrice)
                discountPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

                // The click captures this position's course, so a recycled holder gets a fresh
                // listener on every bind.
                itemView.setOnClickListener {
                    openCourseDetail(course, this@RecordedCourseAdapter, it)
                }

                // Reset on every bind because holders are reused. The tip is shown only at the
                // last index and only when lastCate is true.
                tip.visibility = View.GONE
                if (dataList.size - 1 == position) {
                    tip.visibility = if (lastCate) View.VISIBLE else View.GONE
                }

            }
        }

    }

    /**
     * Finds each child view once per inflated row so that binding does no further lookups.
     */
    class RecordedCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var courseIcon: RoundRectImageView = itemView.findViewById(R.id.course_icon)
        var courseType: TextView = itemView.findViewById(R.id.tv_course_type) // 视频还是音频
        var courseName: TextView = itemView.findViewById(R.id.tv_course_name) // 课程名称

        var lecturerName: TextView = itemView.findViewById(R.id.tv_lecturer_name) // 讲师名称
        var subCount: TextView = itemView.findViewById(R.id.tv_speak) // 讲数

        var price: TextView = itemView.findViewById(R.id.tv_price) // 现在的价格
        var discountPrice: TextView = itemView.findViewById(R.id.tv_discount_price) // 原价

        val tip: TextView = itemView.findViewById(R.id.tv_tip)
    }

    class CourseTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val background = itemView.findViewById<ImageView>(R.id.iv_bg)
        val icon = itemView.findViewById<ImageView>(R.id.iv_icon)
        val title = itemView.findViewById<TextView>(R.id.tv_title)
        val description = itemView.findViewById<TextView>(R.id.tv_des)
    }

    /**
     * Sends an event with course id under unionId and title under title, with a count of 1. It
     * then starts the player activity for course.id using the adapter's context.
     */
    private fun openCourseDetail(course: Course, adapter: RecordedCourseAdapter, view: View) {
        var map: HashMap<String?, Any?>? = HashMap()
        map?.put("unionId", course.id)
        map?.put("title", course.title)
        Countly.sharedInstance().events().recordEvent("课程主页-课程详情_android", map, 1)
        adapter.context.startActivity(AliyunPlayerSkinActivity.actionView(adapter.context, course.id))
    }

    fun setOnRecordedCourseListener(listener: OnRecordedCourseListener?) {
        this.listener = listener
    }

    interface OnRecordedCourseListener {
        fun onItemClick(course: Course)
    }
}
