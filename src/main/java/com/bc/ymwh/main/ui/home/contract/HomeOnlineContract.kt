/*
 * View contract for the online home page: it receives page data, hides its preview and exposes its
 * swipe-refresh layout.
 */
package com.bc.ymwh.main.ui.home.contract

import com.bc.ymwh.app.BaseView
import com.bc.ymwh.main.entity.HomePageVo
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout

class HomeOnlineContract {
    interface View : BaseView {
        fun setData(homePageVo: HomePageVo?)
        fun hidePreView()
        fun getSwipeRefresh(): VerticalSwipeRefreshLayout?
    }
}
