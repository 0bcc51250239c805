/*
 * Fills one commission row from a CommissionItemVo. It formats the trade and accounting times,
 * maps the commission type code and the settlement status to Chinese labels, and signs and colours
 * the amount by whether it is income.
 */
package com.bc.ymwh.main.view.partner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalberex.ssds.common.util.DateTimeUtils
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionItemVo
import com.dalberex.ssds.ui.ds.databinding.ViewPartnerHomeAwardDetailItemBinding

class PartnerHomeAwardDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewPartnerHomeAwardDetailItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: CommissionItemVo) {
        binding.apply {
            tvCreateTime.text = DateTimeUtils.longToString(data.tradeTime, "yyyy-MM-dd HH:mm")
            tvSettleTime.text = DateTimeUtils.longToString(data.accountingDate, "yyyy-MM-dd")
            // Any code other than 210, 213 or 220 leaves the event label empty.
            tvEvent.text = when (data.commissionType) {
                210 -> "直推奖励"
                213 -> "活动奖励"
                220 -> "退款退佣"
                else -> ""
            }
            // Any status other than 0 is shown as settled.
            tvAwardState.text = if (data.settlementStatus == 0) "未结算" else "已结算"
            // The sign comes from income alone, so an income entry with amount 5 shows "+5" in the
            // red colour.
            val prefix = if (data.income) "+" else "-"
            tvAwardChange.text = "$prefix${data.commissionAmount}"
            tvAwardChange.setTextColor(
                resources.getColor(
                    if (data.income) R.color.main_red else R.color.main_color
                )
            )
        }
    }

}
