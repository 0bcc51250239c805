/*
 * Binds RoomDetails items into live-session rows showing cover, title, lecturer, start time, a
 * status badge and a heat count. onCreateViewHolder inflates the row into LiveViewHolder, and
 * onBindViewHolder fills it from the base adapter's items at the given position. Row taps go to
 * the optional OnLiveLearningListener. hostContext supplies inflation, strings, colors and image
 * loading. It can be swapped with setContext, which affects only later create and bind calls.
 */
package com.bc.ymwh.main.ui.learning.adapter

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

class LiveLearningAdapter (context: Context?) : DataSetRecyclerAdapter<RoomDetails>(context) {
    /**
     * Stays null until set; taps are then ignored through the safe call.
     */
    private var liveListener:OnLiveLearningListener? = null
    private var hostContext:Context? = context

    /**
     * Looks up the six row views once per holder so binding reuses them.
     */
    class LiveViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var coverImage:RoundRectImageView = itemView.findViewById(R.id.icon_live_course)
        var titleText:TextView = itemView.findViewById(R.id.tv_live_name)
        var descText:TextView = itemView.findViewById(R.id.tv_live_desc)
        var startTimeText:TextView = itemView.findViewById(R.id.tv_start_time)
        var statusText:TextView = itemView.findViewById(R.id.tv_live_status)
        var heatText:TextView = itemView.findViewById(R.id.tv_heat)
    }


    
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(hostContext).inflate(R.layout.item_live_course, viewGroup, false)
        return LiveViewHolder(view)
    }

    /**
     * Called for each visible position; the holder may have shown another room before, so each
     * field is written again.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder:LiveViewHolder = viewHolder as LiveViewHolder
        val item = items?.get(position)
        val res = hostContext!!.resources
        val defIcon = res.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(
            holder.coverImage,
            hostContext,
            item!!.cover,
            defIcon
        )
        holder.titleText.text = item.title
        // The description line shows the lecturer.
        holder.descText.text = item.lecturer
        // The start time text is written when liveDate is positive and cleared otherwise.
        if (item.liveDate > 0L) {
            val startTime =
                "开播时间：" + TimestampConverterFactory.getYearMonthDateHourMinutes(item.liveDate)
            holder.startTimeText.text = startTime
        } else {
            holder.startTimeText.text = ""
        }
        // Codes 1 to 4 map to the not-started, live, playback and ended strings; any other code
        // also shows the ended string.
        val status = when(item.status) {
            1-> res.getString(R.string.not_live_start)
            2-> res.getString(R.string.live_living)
            3-> res.getString(R.string.live_playback)
            4-> res.getString(R.string.live_end)
            else -> res.getString(R.string.live_end)
        }
        // A hotCount of 350 is shown as "热度350".
        holder.heatText.text = "热度"+item.hotCount
        // Statuses 2 and 3 get the title color on the main-colored background; every other status,
        // such as 1 or 4, gets the main color on the other background.
        holder.statusText.setTextColor(res.getColor(if (item.status==2 || item.status==3) R.color.title else R.color.main_color))
        holder.statusText.setBackgroundResource(if (item.status==2||item.status==3) R.drawable.shape_main_color_radius_12 else R.drawable.common_shape_8df_radius_12)
        holder.statusText.text = status
        // The whole row view is clickable, and rooms of every status are forwarded with no check.
        holder.itemView.setOnClickListener {
            liveListener?.onItemClick(item)
        }
    }

    interface OnLiveLearningListener {

        fun onItemClick(roomDetails: RoomDetails)
    }

    /**
     * Replaces any earlier listener; passing null disables row taps.
     */
    fun setOnLiveLearningListener(listener:OnLiveLearningListener?){
        this.liveListener = listener
    }

    fun getContext() = hostContext

    /**
     * Later inflation, resource lookups and image loads use the new context; rows already bound
     * keep their content.
     */
    fun setContext(context: Context?){
        this.hostContext = context
    }
}
