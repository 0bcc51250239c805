/*
 * Stacks one ProductContainerItemLayout per GoodOrderConfirms into llContainer and remembers the
 * last one created. setItems passes every entry the shared orderType and isCouponPrice.
 * setPeriodData then forwards to that last row, so it has an effect only after setItems has added
 * at least one row.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.ui.ds.databinding.LayoutProductContainerBinding

class ProductContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var binding: LayoutProductContainerBinding
    /**
     * Reassigned on every loop pass, so after setItems it points at the final row; it is null
     * until then.
     */
    private var lastItemLayout: ProductContainerItemLayout? = null

    init {
        binding = LayoutProductContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setItems(
        params: ArrayList<GoodOrderConfirms>,
        orderType: Int, isCouponPrice: Boolean
    ) {
        binding.llContainer.removeAllViews()
        lastItemLayout = null
        var i = 0
        for (orderVo in params) {
            lastItemLayout = ProductContainerItemLayout(context)
            val itemParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the row at index 1, the second entry, gets a 10dp top margin.
            if (i == 1) {
                itemParams.topMargin = AndroidUtils.dp2px(lastItemLayout!!.context, 10f).toInt()
            }
            lastItemLayout!!.layoutParams = itemParams
            lastItemLayout!!.setItems(orderVo, orderType, isCouponPrice)
            // addView appends after the rows added in this call; rows from earlier calls were
            // removed above.
            binding.llContainer.addView(lastItemLayout)
            i++
        }
    }

    fun setPeriodData(periodsNumber: Int) {
        lastItemLayout?.setPeriodData(periodsNumber)
    }
}
