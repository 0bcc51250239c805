/*
 * Defines the confirm-order contract: the presenter exposes the current pre-order, coupon
 * selection and submission, and the view is told to show a course or live order.
 */
package com.bc.ymwh.main.ui.order.contract

import com.bc.ymwh.main.base.BaseContract
import com.dalberex.ssds.skeleton.data.CommonPreOrder

interface ConfirmOrderContract {
    interface Presenter : BaseContract.BasePresenter<View> {
        fun getPreOrder(): CommonPreOrder?
        fun submitOrder()
        fun setSelectCouponNo(couponNo: String?)
    }

    interface View : BaseContract.BaseView {
        fun setCourseOrder()
        fun setLiveOrder()
    }
}
