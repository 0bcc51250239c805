/*
 * Shows after-sale processing records in a RecyclerView, one row per record with its formatted
 * time and remark. The caller pushes a list through setData, which replaces the held list and
 * redraws every row; until then the list is null, so the count is zero and no rows appear.
 */
package com.bc.ymwh.main.ui.aftersale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.main.entity.AfterSaleProcessVo
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.ui.ds.databinding.DsItemProcessingDetailsBinding

class ProcessingDetailsAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<AfterSaleProcessVo>? = null


    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds ProcessingDetailsViewHolder.
        val itemView = (holder as ProcessingDetailsViewHolder).binding
        data?.run {
            val data = this[position]
            //时间
            val getDataTime = TimestampConverterFactory.getDataTime(data.time, "yyyy-MM-dd HH:mm:ss")
            itemView.tvTime.text = getDataTime
            //描述
            itemView.tvMsgDesc.text = data.remark
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsItemProcessingDetailsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ProcessingDetailsViewHolder(binding)
    }

    //items保存数据更新ui
    fun setData(afterSaleProcessVo: List<AfterSaleProcessVo>) {
        // The list is kept by reference, so later changes to it by the caller show up on the next
        // bind.
        this.data = afterSaleProcessVo
        // Every row is rebound; no diff against the old list is made.
        notifyDataSetChanged()
    }


    class ProcessingDetailsViewHolder(val binding: DsItemProcessingDetailsBinding) : RecyclerView.ViewHolder(binding.root)


}
