/*
 * Defines the learning screen's two sides: the view shows banner ads, a study line chart and their
 * error states, and the presenter loads both and can be released.
 */
package com.bc.ymwh.main.ui.learning.contract

import com.bc.ymwh.app.BaseView
import com.bc.ymwh.main.base.BaseContract
import com.bc.ymwh.main.entity.StudyInfo
import com.dalberex.ssds.skeleton.data.AdvertiseModel

interface LearningContract {

    interface View : BaseView {

        fun setBannerData(advertiseModel: List<AdvertiseModel>?)

        fun setBannerError()

        fun setLinChart(it: StudyInfo?)

        fun setLinChartError()

        /**
         * The presenter calls this with false from the chart request's last callback.
         */
        fun setRefresh(refreshing: Boolean)
    }

    interface Presenter : BaseContract.BasePresenter<View> {

        /**
         * 获取轮播图数据
         */
        fun loadBanner()

        /**
         * 获取线图数据
         */
        fun loadLinChart()

        fun release()
    }

}
