/*
 * Binds each live-stream record to a row showing its date text and its start-to-end time range.
 * Rows are inflated from one item layout and wrapped in ItemViewHolder, which keeps the binding so
 * onBindViewHolder can set text directly. The records themselves come from the base adapter's
 * items.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.entity.live.PortraitLiveDynamicVo
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.ui.ds.databinding.DsLiveDynamicItemBinding

class LiveDynamicAdapter(
    context: Context?
) : DataSetRecyclerAdapter<PortraitLiveDynamicVo>(context) {

    /**
     * Supplies the LayoutInflater in onCreateViewHolder.
     */
    var context: Context? = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsLiveDynamicItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder returns ItemViewHolder for every
        // viewType.
        val viewHolder = holder as ItemViewHolder
        val binding = viewHolder.binding
        val portraitLiveDynamicVo = items[position]
        // The date is shown as given, with no conversion.
        binding.tvMonth.text = portraitLiveDynamicVo.date
        // Both timestamps use the same "HH:mm" pattern, so a stream from 20:05 to 21:40 shows
        // "20:05-21:40".
        val startTime = TimestampConverterFactory.getDataTime(portraitLiveDynamicVo.startTime, "HH:mm")
        val endTime = TimestampConverterFactory.getDataTime(portraitLiveDynamicVo.endTime, "HH:mm")
        binding.tvTime.text = "$startTime-$endTime"
    }

    class ItemViewHolder(val binding: DsLiveDynamicItemBinding) : RecyclerView.ViewHolder(binding.root)
}
