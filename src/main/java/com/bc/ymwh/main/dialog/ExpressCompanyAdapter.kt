/*
 * Shows a single-choice list of ExpressageCodeVo names with check marks and keeps one selected
 * index. Whenever the selected row is bound, it reports that item through the dialog's listener.
 * Clicking a row stores its index and refreshes the whole list, which rebinds the row and fires
 * the callback.
 */
package com.bc.ymwh.main.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bc.ymwh.main.entity.ExpressageCodeVo
import com.dalberex.ssds.ui.ds.databinding.DsItemExpressCompanyBinding

class ExpressCompanyAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var companyList: List<ExpressageCodeVo>? = null
    private var listener: ExpressCompanyDialog.OnExpressCompanyListener? = null
    /**
     * Starts at 0, so the first item counts as selected and is reported as soon as it is bound,
     * before any click.
     */
    private var selectedPosition = 0

    override fun getItemCount() = companyList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ExpressCompanyViewHolder).binding
        companyList?.get(position)?.let {
            binding.tvName.text = it.name
            binding.checked.isChecked = selectedPosition == position
            if (selectedPosition == position) {
                // Runs on every bind of the selected row, including rebinds from refreshes or
                // scrolling, so the listener may receive the same item more than once.
                listener?.selectItem(it, position)
            }
            binding.root.setOnClickListener {
                selectPosition(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsItemExpressCompanyBinding.inflate(LayoutInflater.from(context), parent, false)
        return ExpressCompanyViewHolder(binding)
    }

    fun setData(expressageCodeVo: List<ExpressageCodeVo>) {
        companyList = expressageCodeVo
        notifyDataSetChanged()
    }

    fun setOnExpressCompanyListener(listener: ExpressCompanyDialog.OnExpressCompanyListener?) {
        this.listener = listener
    }

    class ExpressCompanyViewHolder(val binding: DsItemExpressCompanyBinding) : RecyclerView.ViewHolder(binding.root)

    private fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
