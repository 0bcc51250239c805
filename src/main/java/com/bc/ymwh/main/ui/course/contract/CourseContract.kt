/*
 * Declares the course screen's view and presenter contract: the presenter loads banner
 * advertisements and reports either the list or an error back to the view.
 */
package com.bc.ymwh.main.ui.course.contract

import com.bc.ymwh.app.BaseView
import com.bc.ymwh.main.base.BaseContract
import com.dalberex.ssds.skeleton.data.AdvertiseModel

interface CourseContract {
    interface View : BaseView {
        fun setBannerData(advertiseModel: List<AdvertiseModel>?)
        fun setBannerError()
    }

    interface Presenter : BaseContract.BasePresenter<View> {
        fun loadBanner()
    }
}
