/*
 * Shows three stacked order-type tabs. Tapping a tab highlights it, passes its type code to the
 * listener and dismisses the popup. The first tab is highlighted whenever the content view is
 * built.
 */
package com.bc.ymwh.main.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bc.ymwh.main.ui.order.OrderCenterActivity
import com.dalberex.ssds.ui.ds.R
import razerdp.basepopup.BasePopupWindow

class OrderTypePopupWindow(context: Context) : BasePopupWindow(context) {

    private var otherTab: TextView? = null
    private var allTab: TextView? = null
    private var marketTab: TextView? = null
    private var courseTab: TextView? = null
    private var selectListener: OnSelectTypeListener? = null

    override fun onCreateContentView(): View {
        val view = createPopupById(R.layout.popup_order_type)
        allTab = view.findViewById(R.id.tv_all)
        marketTab = view.findViewById(R.id.tv_market)
        courseTab = view.findViewById(R.id.tv_course)

        updateTabBackgrounds(0)
        allTab?.setOnClickListener {
            updateTabBackgrounds(0)
            notifySelectType(OrderCenterActivity.TYPE_ALL)
        }
        marketTab?.setOnClickListener {
            updateTabBackgrounds(1)
            notifySelectType(20)
        }
        courseTab?.setOnClickListener {
            updateTabBackgrounds(2)
            notifySelectType(30)
        }
        return view
    }

    /**
     * The listener is optional, and the popup dismisses whether or not one is set.
     */
    private fun notifySelectType(type: Int?) {
        selectListener?.onSelectType(type)
        dismiss()
    }

    /**
     * Indexes 0, 1 and 2 stand for the all, market and course tabs. The top and bottom tabs switch
     * between gray and white shapes rounded at the top or bottom, and the middle tab switches only
     * its colour. Any other index leaves all three white.
     */
    private fun updateTabBackgrounds(index: Int) {
        allTab?.setBackgroundResource(if (index == 0) R.drawable.common_shape_gray_radius_top_5 else R.drawable.common_shape_white_radius_top_5)
        marketTab?.setBackgroundColor(context.resources.getColor(if (index == 1) R.color.gray_bg else R.color.white))
        courseTab?.setBackgroundResource(if (index == 2) R.drawable.common_shape_gray_radius_bottom_5 else R.drawable.common_shape_white_radius_bottom_5)
    }

    fun setOnSelectTypeListener(listener: OnSelectTypeListener) {
        selectListener = listener
    }

    interface OnSelectTypeListener {
        fun onSelectType(type: Int?)
    }
}
