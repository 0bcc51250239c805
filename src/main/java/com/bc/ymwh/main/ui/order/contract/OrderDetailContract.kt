/*
 * Declares the order-detail screen contract, where the view shows an OrderVo and the presenter
 * carries out that order's actions.
 */
package com.bc.ymwh.main.ui.order.contract

import com.bc.ymwh.main.base.BaseContract
import com.bc.ymwh.main.entity.OrderVo

interface OrderDetailContract {
    interface View : BaseContract.BaseView {
        fun setOrderInfo(orderVo: OrderVo)
    }

    interface Presenter : BaseContract.BasePresenter<View> {
        fun copyOrderId()
        fun contractCs()
        fun cancelOrder()
        fun deleteOrder()
        fun gotoPay()
    }
}
