/*
 * Binds income records of type UserLiveIncomeOut into RecyclerView rows. onCreateViewHolder
 * inflates a DsProfitCenterItemBinding row. onBindViewHolder fills it from the record at that
 * position with the time, source label, product spec, nickname, amount and settlement status, and
 * the status also sets the text color.
 */
package com.bc.ymwh.main.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.entity.live.UserLiveIncomeOut
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsProfitCenterItemBinding

class ProfitCenterAdapter(context: Context) : DataSetRecyclerAdapter<UserLiveIncomeOut>(context) {

    var context: Context = context

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ProfitCenterViewHolder
        val binding = holder.binding
        val item = items[position]
        // createTime is formatted with the pattern given here, so changing how the time is shown
        // means changing only this string.
        val time = TimestampConverterFactory.getDataTime(item.createTime, "yy.MM.dd HH.mm.ss")
        binding.tvTime.text = time
        // Order types 20 and 30 share the same label and 36 has its own. Any other value leaves
        // the source text blank instead of failing.
        val type = when {
            item.byOrderType == 20 || item.byOrderType == 30 -> {
                // 带货订单
                "带货订单"
            }
            item.byOrderType == 36 -> {
                // 直播礼物
                "直播礼物"
            }
            else -> ""
        }
        binding.tvMatters.text = type
        binding.tvName.text = item.productSpec
        binding.tvNickname.text = item.nickname
        // The plus sign is added here, and the rest of the text comes from the amount's own string
        // form.
        binding.tvEarnings.text = "+${item.amount}"
        val statusText = when {
            item.status == 1 -> "已结算"
            item.status == 2 -> "售后终止"
            else -> "待结算"
        }
        binding.tvStatus.text = statusText
        // Status 1 and 2 take the same branches as the label above, so any other status, including
        // 0, shows as pending in the bg_94 color. Keep both when blocks in step.
        val color = when (item.status) {
            1 -> R.color.main_color
            2 -> R.color.normal_text
            else -> R.color.bg_94
        }
        binding.tvStatus.setTextColor(context.resources.getColor(color))
        
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DsProfitCenterItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ProfitCenterViewHolder(binding)
    }

    class ProfitCenterViewHolder(val binding: DsProfitCenterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
