/*
 * A pop-up that shows LiveContent entries as text rows the user can pick from, and reports the
 * index and entry of the row that was tapped. setData uses the binding and inflater made in
 * onCreateContentView, so that method must have run first. A tap clears the selection on every
 * row, selects the tapped one, tells the listener and closes the pop-up.
 */
package com.bc.ymwh.main.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bc.ymwh.main.entity.live.LiveContent
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.PopupLiveThematicTypeBinding

import razerdp.basepopup.BasePopupWindow

class LiveThematicTypePopupWindow(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: PopupLiveThematicTypeBinding

    private var listener: OnSelectTypeListener? = null

    private var inflater: LayoutInflater? = null

    /**
     * Kept so that selectItem can walk the rows. It starts empty until setData runs.
     */
    private var items: List<LiveContent> = ArrayList()

    override fun onCreateContentView(): View {
        binding = PopupLiveThematicTypeBinding.bind(
            createPopupById(R.layout.popup_live_thematic_type)
        )
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        return binding.root
    }

    fun setData(items: List<LiveContent>?, selectType: Int) {

        // A null list leaves the rows that were built before unchanged.
        if (items == null) {
            return
        }
        this.items = items
        // Clearing first keeps the container's children one-to-one with the items, and selectItem
        // depends on that.
        binding.llContainer.removeAllViews()

        for (i in items.indices) {
            val itemView = inflater!!.inflate(R.layout.layout_live_thematic_item, null)
            val tvName = itemView.findViewById<TextView>(R.id.tv_live_thematic_name)
            val viewLines = itemView.findViewById<View>(R.id.view_lines)
            // The divider is hidden only on the last row. With 3 items, rows 0 and 1 show it and
            // row 2 does not.
            viewLines.visibility = if (i == items.size - 1) View.GONE else View.VISIBLE
            tvName.text = items[i].content
            // selectType is a row position, so -1 or a value out of range leaves no row selected.
            tvName.isSelected = selectType == i
            tvName.setOnClickListener {
                val item: LiveContent = items[i]
                selectItem(i, item, tvName)
            }
            binding.llContainer.addView(itemView)
        }
    }


    private fun selectItem(index: Int, item: LiveContent, view: TextView) {
        for (itemIndex in items.indices) {
            val itemView = binding.llContainer.getChildAt(itemIndex)
            val tvName: TextView = itemView.findViewById(R.id.tv_live_thematic_name)
            tvName.isSelected = false
        }
        view.isSelected = true
        // The row position is passed as the type argument.
        listener?.onSelectType(index, item)
        dismiss()
    }


    fun setOnSelectTypeListener(listener: OnSelectTypeListener) {
        this.listener = listener
    }


    interface OnSelectTypeListener {
        fun onSelectType(type: Int, liveContent: LiveContent)
    }


}
