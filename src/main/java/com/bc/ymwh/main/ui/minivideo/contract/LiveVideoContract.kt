/*
 * Pairs a presenter and a view on the shared base contract without adding any members of their
 * own.
 */
package com.bc.ymwh.main.ui.minivideo.contract

import com.bc.ymwh.main.base.BaseContract

interface LiveVideoContract {
    interface Presenter : BaseContract.BasePresenter<View> {
    }

    interface View : BaseContract.BaseView {
    }
}
