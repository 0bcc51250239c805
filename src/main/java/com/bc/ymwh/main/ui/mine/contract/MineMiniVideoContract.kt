/*
 * Pairs a view type with a presenter type bound to it, adding no members.
 */
package com.bc.ymwh.main.ui.mine.contract

import com.bc.ymwh.app.BaseView
import com.bc.ymwh.main.base.BaseContract

interface MineMiniVideoContract {
    interface View : BaseView

    interface Presenter : BaseContract.BasePresenter<View>
}
