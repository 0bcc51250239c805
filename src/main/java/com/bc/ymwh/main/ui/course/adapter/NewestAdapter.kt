/*
 * Shows course records as RecyclerView rows with a cover, media type, title, lecturer, lesson
 * count and prices. Rows come from the inherited items list; each is inflated from one layout and
 * filled by position. Every bound row shows the price block, hides the progress block and has
 * swiping turned off. A tap on a row reaches the listener set through setOnNewestListener.
 */
package com.bc.ymwh.main.ui.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.global.showPrice
import com.daimajia.swipe.SwipeLayout
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R

class NewestAdapter(context: Context?) : DataSetRecyclerAdapter<Course>(context) {

    /**
     * This is optional; with no listener set, taps do nothing.
     */
    private var listener: OnNewestListener? = null
    var context: Context? = context

    interface OnNewestListener {
        fun onItemClick(course: Course)
    }

    fun setOnNewestListener(listener: OnNewestListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(context).inflate(R.layout.item_live_course_newest, viewGroup, false)
        return NewestViewHolder(convertView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as NewestViewHolder
        val course = items?.get(position)
        val errorDrawable = context?.resources!!.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(holder.icon, context, course!!.cover, errorDrawable)
        // A mediaType of 1 gives the video label; any other value, including 0, gives the audio
        // label.
        holder.typeText.text = if (course.mediaType == 1) "视频" else "音频"
        holder.titleText.text = course.title
        // The view held as discountPriceText is drawn struck through and shows originalPrice,
        // prefixed with ¥ and passed through StringUtil.formatZero.
        holder.discountPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        holder.discountPriceText.text = "¥" + StringUtil.formatZero(course.originalPrice)
        holder.lecturerText.text = course.lecturer
        // The lesson count is followed by the 讲 suffix; for example, a subCount of 12 shows as
        // 12讲.
        holder.subCountText.text = "${course.subCount}" + "讲"

        RichTextUtil.getInstance().fontRichText("¥" + StringUtil.formatZero(course.discountPrice), 12, 20, 0, 1)
        holder.priceText.text = showPrice(course.discountPrice)

        // Both visibilities are set on every bind, so every row shows the price block and never
        // the progress block, whatever the layout declares.
        holder.priceLayout.visibility = View.VISIBLE
        holder.progressLayout.visibility = View.GONE

        holder.itemView.setOnClickListener { view ->
            dispatchItemClick(course, view)
        }
        // Swiping is turned off on each bind, so the SwipeLayout row acts as a plain tappable
        // item.
        holder.swipeLayout.setSwipeEnabled(false)
    }

    /**
     * Only the course is passed on; the clicked view is not used.
     */
    private fun dispatchItemClick(course: Course, view: View) {
        if (listener != null) {
            listener!!.onItemClick(course)
        }
    }

    /**
     * Finds each child view, including the price, progress and swipe containers, once per inflated
     * row.
     */
    class NewestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: RoundRectImageView = itemView.findViewById(R.id.course_icon)
        var typeText: TextView = itemView.findViewById(R.id.tv_course_type)
        var titleText: TextView = itemView.findViewById(R.id.tv_course_name)
        var lecturerText: TextView = itemView.findViewById(R.id.tv_lecturer_name)
        var subCountText: TextView = itemView.findViewById(R.id.tv_speak)
        var priceText: TextView = itemView.findViewById(R.id.tv_price)
        var discountPriceText: TextView = itemView.findViewById(R.id.tv_discount_price)
        var priceLayout: LinearLayout = itemView.findViewById(R.id.ll_price)
        var progressLayout: LinearLayout = itemView.findViewById(R.id.ll_progress)
        var swipeLayout: SwipeLayout = itemView.findViewById(R.id.sl_course)
    }

}
