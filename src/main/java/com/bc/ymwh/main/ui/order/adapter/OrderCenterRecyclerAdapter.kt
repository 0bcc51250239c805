/*
 * Binds a list of OrderVo into a RecyclerView, choosing one of three item view classes from each
 * order's byOrderType. getItemViewType hands that type to onCreateViewHolder, which builds the
 * matching view, and onBindViewHolder pushes the order and the current listener into it.
 */
package com.bc.ymwh.main.ui.order.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.ui.order.listener.OnOrderCenterListener
import com.bc.ymwh.main.view.order.BaseOrderCenterItemView
import com.bc.ymwh.main.view.order.CalOrderItemView
import com.bc.ymwh.main.view.order.CourseOrderItemView
import com.bc.ymwh.main.view.order.MarketOrderItemView
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter

class OrderCenterRecyclerAdapter(val mContext: Context) : DataSetRecyclerAdapter<OrderVo>(mContext) {

    private var listener: OnOrderCenterListener? = null

    override fun getItemViewType(position: Int): Int {
        // byOrderType must be non-null for every item, otherwise the !! throws while the list is
        // laid out.
        return items[position].byOrderType!!
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Fresh layout params with a 10dp top margin are set on every bind, replacing any the item
        // view had.
        layoutParams.topMargin = AndroidUtils.dp2px(context, 10F).toInt()
        holder.itemView.layoutParams = layoutParams


        (holder.itemView as BaseOrderCenterItemView).setData(items[position])
        (holder.itemView as BaseOrderCenterItemView).setOnOrderCenterListener(listener)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The item view is picked by the order type; unknown types use the course view
        return when (viewType) {
            20, 100 -> {
                OrderViewHolder(MarketOrderItemView(mContext))
            }
            40, 42 -> {
                OrderViewHolder(CalOrderItemView(mContext))
            }
            else -> {
                OrderViewHolder(CourseOrderItemView(mContext))
            }
        }
    }

    /**
     * Holds no state of its own; the data lives in the wrapped item view.
     */
    class OrderViewHolder(itemView: BaseOrderCenterItemView) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Stores the listener onBindViewHolder hands to each item view; passing null clears it for
     * rows bound afterwards.
     */
    fun setOnOrderCenterListener(onOrderCenterListener: OnOrderCenterListener?) {
        listener = onOrderCenterListener
    }
}
