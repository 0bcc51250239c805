/*
 * Shows live-room records as RecyclerView rows, each with a cover, title, lecturer, start time,
 * heat count and status badge. Rows come from the items list inherited from
 * DataSetRecyclerAdapter. onCreateViewHolder inflates one row layout and onBindViewHolder fills it
 * by position. A tap on a row goes through dispatchItemClick to the listener registered with
 * setOnLiveCourseListener, if there is one.
 */
package com.bc.ymwh.main.ui.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.ui.ds.R

class LiveCourseAdapter(context: Context?) : DataSetRecyclerAdapter<RoomDetails>(context) {

    /**
     * This is optional; while it is null, row taps are ignored.
     */
    private var listener: OnLiveCourseListener? = null
    /**
     * Used to inflate rows and to look up drawables, strings and colours during binding.
     */
    var context: Context? = context

    interface OnLiveCourseListener {
        fun onItemClick(roomDetails: RoomDetails)
    }

    fun setOnLiveCourseListener(listener: OnLiveCourseListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(context).inflate(R.layout.item_live_course, viewGroup, false)
        return LiveCourseViewHolder(convertView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as LiveCourseViewHolder
        val room = items?.get(position)
        // Passed to the image loader as the error image for the cover.
        val errorDrawable = context?.resources!!.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(holder.icon, context, room!!.cover, errorDrawable)
        holder.nameText.text = room.title
        holder.descText.text = room.lecturer
        // A liveDate of zero or less counts as no scheduled time, so the start-time label is
        // cleared for that row.
        if (room.liveDate > 0) {
            holder.startTimeText.text = "开播时间：${TimestampConverterFactory.getYearMonthDateHourMinutes(room.liveDate)}"
        } else {
            holder.startTimeText.text = ""
        }
        holder.heatText.text = "热度${room.hotCount}"
        val statusStr: String
        // Status codes 1 to 4 map to the not-started, living, playback and ended strings. Any
        // other code, such as 0 or 5, falls back to the unknown-state string.
        when (room.status) {
            1 -> statusStr = context?.resources!!.getString(R.string.not_live_start)
            2 -> statusStr = context?.resources!!.getString(R.string.live_living)
            3 -> statusStr = context?.resources!!.getString(R.string.live_playback)
            4 -> statusStr = context?.resources!!.getString(R.string.live_end)
            else -> statusStr = context?.resources!!.getString(R.string.unknown_state)
        }
        // Live (2) and playback (3) rooms use the title colour on the main-colour rounded
        // background. Every other status, including unknown codes, uses the main colour on the
        // other background, so colour and background always change together.
        holder.statusText.setTextColor(context?.resources!!.getColor(
                when (room.status) {
                    2, 3 -> R.color.title
                    else -> R.color.main_color
                }
        ))
        holder.statusText.setBackgroundResource(
                when (room.status) {
                    2, 3 -> R.drawable.shape_main_color_radius_12
                    else -> R.drawable.common_shape_8df_radius_12
                }
        )
        holder.statusText.text = statusStr
        // The click listener is set again on every bind, so a recycled row reports the room
        // currently bound to it.
        holder.itemView.setOnClickListener { view ->
            dispatchItemClick(room, view)
        }
    }

    /**
     * Only the room is passed on; the clicked view is not used.
     */
    private fun dispatchItemClick(room: RoomDetails, view: View) {
        if (listener != null) {
            listener!!.onItemClick(room)
        }
    }

    /**
     * Finds each child view once per inflated row, so binding does not search the view tree again.
     */
    class LiveCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: RoundRectImageView = itemView.findViewById(R.id.icon_live_course)
        var nameText: TextView = itemView.findViewById(R.id.tv_live_name)
        var descText: TextView = itemView.findViewById(R.id.tv_live_desc)
        var startTimeText: TextView = itemView.findViewById(R.id.tv_start_time)
        var statusText: TextView = itemView.findViewById(R.id.tv_live_status)
        var heatText: TextView = itemView.findViewById(R.id.tv_heat)
    }
}
