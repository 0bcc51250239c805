/*
 * Fills a single sign label from a HappyBuyOrderVo. It shows the number of codes, the first code,
 * and a status line chosen from happyBuyStatus. The status line is marked selected only for status
 * 2, and the backgrounds are always the small sign images. When the order is null, the whole block
 * is skipped and the views keep whatever they showed before.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalberex.ssds.skeleton.data.HappyBuyOrderVo
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.TescoSignLabelBinding

class TescoSignLabelLayout : FrameLayout {

    private val binding: TescoSignLabelBinding


    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = TescoSignLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The parameter defaults to null, so calling it with no argument changes nothing.
     */
    fun setItems(happyBuyOrderVo: HappyBuyOrderVo? = null) {
        happyBuyOrderVo?.run {
            // Both starting values are overwritten below before they are used.
            var textControlStatus = ""
            var count = "x0"
            binding.tvTescoCount.visibility = View.VISIBLE
            // The status line is made visible here, but its final visibility is decided again from
            // isShowStatus further down.
            binding.tvWinningStatus.visibility = View.VISIBLE
            // For example, three codes give "x3", and a null code list gives "x0".
            count = "x${happyBuyOrderVo.happyCodes?.size ?: 0}"
            binding.tvTescoCount.text = count

            // With a null or empty list the code text is left unchanged. Otherwise it shows the
            // first element's toString().
            happyBuyOrderVo.happyCodes?.takeIf { it.isNotEmpty() }?.run {
                binding.tvTescoCode.text = this[0].toString()
            }

            // Status 2, 3 and 4 each get their own text. The else branch covers 5 and any other
            // value.
            when (happyBuyOrderVo.happyBuyStatus) {
                2 -> {
                    /**
                     * 2:中奖
                     */
                    textControlStatus = "中奖啦! 中奖啦!"
                }

                3 -> {
                    /**
                     * 3:未中奖
                     */
                    textControlStatus = "很遗憾，未中奖"
                }

                4 -> {
                    /**
                     * 4:支付超时
                     */
                    textControlStatus = "支付超时，订单失效"
                }

                else -> {
                    textControlStatus = "很遗憾，手慢了"
                }
            }
            // Only statuses 2 to 5 show the line. For example, status 5 shows "很遗憾，手慢了", while
            // status 1 gets the same text but stays hidden.
            val isShowStatus =
                happyBuyOrderVo.happyBuyStatus == 2 || happyBuyOrderVo.happyBuyStatus == 3 || happyBuyOrderVo.happyBuyStatus == 4 || happyBuyOrderVo.happyBuyStatus == 5
            binding.tvWinningStatus.visibility = if (isShowStatus) View.VISIBLE else View.GONE
            // Set on every call, so a reused label does not keep the selected state from an
            // earlier winning order.
            binding.tvWinningStatus.isSelected = happyBuyOrderVo.happyBuyStatus == 2
            binding.tvWinningStatus.text = textControlStatus
            // The backgrounds are set on every call and never switch to the big variants.
            binding.llSignLeftBg.setBackgroundResource(R.mipmap.common_icon_tesco_sign_left)
            binding.llSignRightBg.setBackgroundResource(R.mipmap.common_icon_tesco_sign_right)
        }
    }
}
