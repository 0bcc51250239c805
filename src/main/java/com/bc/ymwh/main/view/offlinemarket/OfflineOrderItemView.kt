/*
 * Builds one order card by turning each sub item of the given list into an OfflineOrderSubItemView
 * bound to the same order, then appending it to the card's container. A tap on any row reaches a
 * single no-argument listener callback, so the receiver cannot tell which row was tapped. Taps
 * before a listener is set are dropped.
 */
package com.bc.ymwh.main.view.offlinemarket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.data.MarketOrder
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem
import com.dalberex.ssds.ui.ds.databinding.LayoutOrderCenterItemBinding

class OfflineOrderItemView : FrameLayout {

    private var listener: OnOfflineOrderItemListener? = null

    private var binding: LayoutOrderCenterItemBinding =
        LayoutOrderCenterItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setItems(marketOrder: MarketOrder, orderListDetailVos: List<MarketOrderSubItem>) {
        // Clearing first makes repeat calls replace the rows rather than add to them.
        binding.llContainer.removeAllViews()
        for (i in orderListDetailVos.indices) {
            val subItemView = OfflineOrderSubItemView(context)
            val lp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every index in the loop satisfies this, so each row, the last one included, gets the
            // 10dp bottom margin.
            if (orderListDetailVos.size - 1 >= i) {
                lp.bottomMargin = AndroidUtils.dp2px(subItemView.context, 10f).toInt()
            }
            subItemView.layoutParams = lp
            subItemView.setItems(marketOrder, orderListDetailVos[i])
            subItemView.setOnClickListener { dispatchItemClick(it) }
            binding.llContainer.addView(subItemView)
        }
    }

    /**
     * The tapped view is not passed on.
     */
    private fun dispatchItemClick(view: View) {
        listener?.managerItemClick()
    }

    interface OnOfflineOrderItemListener {
        fun managerItemClick()
    }

    fun setOnOfflineOrderItemListener(listener: OnOfflineOrderItemListener) {
        this.listener = listener
    }
}
