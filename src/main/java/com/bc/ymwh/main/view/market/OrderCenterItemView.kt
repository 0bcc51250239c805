/*
 * Shows one order as a vertical stack of sub-item views, one per detail entry. Each view is filled
 * from the order and its entry and forwards clicks to a listener.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bc.ymwh.main.entity.OrderItemVo
import com.bc.ymwh.main.entity.OrderVo
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.ui.ds.databinding.LayoutOrderCenterItemBinding

class OrderCenterItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutOrderCenterItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var itemListener: OnOrderCenterItemListener? = null


    /**
     * Clears previous rows first, so calling again replaces the list; an empty list leaves the
     * container empty.
     */
    fun setItems(order: OrderVo, orderListDetailVos: List<OrderItemVo>, isGoods: Boolean, afterSalesType: Int) {
        binding.llContainer.removeAllViews()
        for (i in orderListDetailVos.indices) {
            val itemView = OrderCenterSubItemView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // The condition holds for every index in range, so each row, the last
                    // included, gets a 10 dp bottom margin.
                    if (orderListDetailVos.size - 1 >= i) {
                        bottomMargin = AndroidUtils.dp2px(context, 10f).toInt()
                    }
                }

                setItems(order, orderListDetailVos[i], isGoods, afterSalesType)
                setOnClickListener {
                    // Reads itemListener at click time, so a listener set after setItems still
                    // receives clicks with the row's order and entry.
                    itemListener?.managerItemClick(order, orderListDetailVos[i])
                }
            }
            binding.llContainer.addView(itemView)
        }
    }


    fun setOnOrderCenterItemListener(listener: OnOrderCenterItemListener) {
        this.itemListener = listener
    }

    interface OnOrderCenterItemListener {
        fun managerItemClick(order: OrderVo, orderItemVo: OrderItemVo)
    }
}
