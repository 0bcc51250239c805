/*
 * Hosts the order center: a view pager of order fragments plus a title-bar label that opens a
 * type-filter popup. Choosing a type in the popup rewrites the label and posts an
 * OrderCenterSwitchTypeEvent on the bus. This activity does no filtering itself; it only
 * broadcasts the selected type.
 */
package com.bc.ymwh.main.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.bc.ymwh.entity.bus.OrderCenterSwitchTypeEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.popupwindow.OrderTypePopupWindow
import com.bc.ymwh.main.ui.order.adapter.OrderCenterFragmentAdapter
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.HackyViewPager
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.google.android.material.tabs.TabLayout

class OrderCenterActivity : MainBaseActivity(), OrderTypePopupWindow.OnSelectTypeListener {

    companion object {

        const val TYPE_MARKET = 20
        const val TYPE_COURSE = 30
        const val TYPE_CAL = 40
        const val TYPE_HAPPY = 100
        /**
         * A null type stands for all orders; getTypeLabel reaches "全部" for it through the else
         * branch.
         */
        val TYPE_ALL = null

        /**
         * Labelled the same as TYPE_CAL.
         */
        const val TYPE_CALCULATE_ORDERS = 42

        @JvmStatic
        fun actionView(context: Context): Intent = Intent(context, OrderCenterActivity::class.java)

    }

    private var typePopupWindow: OrderTypePopupWindow? = null
    private var fragmentAdapter: OrderCenterFragmentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_center)
        setImmerseLayout(findViewById<CommonTitleBar>(R.id.title_bar).toolBar
        )
        initViewPager()
        initEvent()
    }

    private fun initEvent() {
        findViewById<CommonTitleBar>(R.id.title_bar).setRightLabelClickListener {
            showTypePopup()
        }
    }

    private fun showTypePopup() {
        // The popup is built once, on the first tap, and reused afterwards with this activity as
        // its listener.
        if (typePopupWindow == null) {
            typePopupWindow = OrderTypePopupWindow(this)
            typePopupWindow?.setOnSelectTypeListener(this)
        }

        typePopupWindow?.run {

            // A tap while the popup is already showing does nothing, so it is never shown twice.
            if (isShowing) {
                return
            }

            val location = IntArray(2)
            this@OrderCenterActivity.findViewById<CommonTitleBar>(R.id.title_bar).getRightLabelView().getLocationInWindow(location)

            // The x position right-aligns the popup with a 10dp margin, for example 1080 - 400 -
            // 30 = 650 at 3x density. The y position is the label's top in the window plus the
            // label's height.
            showPopupWindow(AndroidUtils.getScreenWidth(activity) - width - AndroidUtils.dp2px(activity, 10f)
                    .toInt(), location[1] + this@OrderCenterActivity.findViewById<CommonTitleBar>(R.id.title_bar).getRightLabelView().height)
        }
    }

    private fun initViewPager() {
        // Keeps up to six pages on each side of the current one alive.
        findViewById<HackyViewPager>(R.id.vp_order_center).setOffscreenPageLimit(6)
        fragmentAdapter = OrderCenterFragmentAdapter(supportFragmentManager)
        findViewById<HackyViewPager>(R.id.vp_order_center).adapter = fragmentAdapter
        // the tab strip shows the pages' titles and switches between them
        findViewById<TabLayout>(R.id.order_center_tab).setupWithViewPager(findViewById<HackyViewPager>(R.id.vp_order_center))
    }

    private fun getTypeLabel(type: Int?): String = when (type) {
        TYPE_MARKET -> {
            "商城"
        }
        TYPE_COURSE -> {
            "课程"
        }
        TYPE_CAL, TYPE_CALCULATE_ORDERS -> {
            "测算"
        }
        else -> {
            "全部"
        }
    }

    /**
     * The label is updated first, then the same type, possibly null for all, is sent on the bus.
     */
    override fun onSelectType(type: Int?) {
        findViewById<CommonTitleBar>(R.id.title_bar).setRightLabel(getTypeLabel(type))
        //发送事件
        KTMainModel.get().postBusEvent(OrderCenterSwitchTypeEvent(type))
    }

}
