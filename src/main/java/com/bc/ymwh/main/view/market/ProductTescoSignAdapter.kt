/*
 * Shows a list of HappyBuyCodeVo entries as sign-shaped tiles. Each tile shows a fixed label and
 * the entry's happyCode, and in the large style also its creation time. The owner calls setData
 * with the list and a style number. setData stores both and forces a full rebind. onBindViewHolder
 * then reads the style to choose text sizes, the left and right backgrounds, and whether the time
 * is visible.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.entity.HappyBuyCodeVo
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.ui.ds.R

class ProductTescoSignAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData is called, and setData may set it back to null.
     */
    private var happyCodes: List<HappyBuyCodeVo>? = null

    // 1 selects the large layout with the time shown
    private var style = 0


    override fun getItemCount(): Int {
        // A null list gives zero items, so onBindViewHolder is never called while happyCodes is
        // null.
        return happyCodes?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val holder = viewHolder as ProductTescoSignViewHolder
        // The !! cannot fail, because getItemCount returns 0 whenever happyCodes is null.
        val happyCodeVo = happyCodes!![position]

        holder.tvTescoLabel.text = "乐购签"
        // Both branches of each style-dependent property are set on every bind, because recycled
        // holders keep values from earlier binds. For example, style 1 gives sizes 15f/16f and the
        // big backgrounds, and any other style gives 10f/12f and the small ones.
        holder.tvTescoLabel.textSize = if (style == 1) 15f else 10f
        holder.tvTescoCount.textSize = if (style == 1) 16f else 12f
        holder.tvTescoCount.text = happyCodeVo.happyCode
        holder.llSignLeftBg.setBackgroundResource(if (style == 1) R.mipmap.common_icon_tesco_sign_left_big else R.mipmap.common_icon_tesco_sign_left)
        holder.llSignRightBg.setBackgroundResource(if (style == 1) R.mipmap.common_icon_tesco_sign_right_big else R.mipmap.common_icon_tesco_sign_right)
        // The time is formatted on every bind, even when the style hides it.
        holder.tvTime.text = TimestampConverterFactory.getDataTime(
            happyCodeVo.createTime,
            "MM.dd HH:mm:ss"
        )
        // Only style 1 shows the time. Every other value, including 2, hides it.
        holder.tvTime.visibility = if (style == 1) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(context)
            .inflate(R.layout.layout_product_tesco_sign, parent, false)
        return ProductTescoSignViewHolder(convertView)
    }

    class ProductTescoSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvTescoCount: TextView = itemView.findViewById(R.id.tv_tesco_count)
        var tvTescoLabel: TextView = itemView.findViewById(R.id.tv_tesco_label)
        var tvTime: TextView = itemView.findViewById(R.id.tv_time)
        var llSignLeftBg: LinearLayout = itemView.findViewById(R.id.ll_sign_left_bg)
        var llSignRightBg: LinearLayout = itemView.findViewById(R.id.ll_sign_right_bg)
    }

    fun setData(
        happyCodes: List<HappyBuyCodeVo>?,
        type: Int
    ) {
        this.happyCodes = happyCodes
        style = type
        // Uses a full refresh because both the list and the style can change in one call.
        notifyDataSetChanged()
    }
}
