/*
 * Defines the two sides of the payment screen: the Presenter takes user actions keyed by order id,
 * order type or user id, and reports every outcome back through View callbacks, some of which may
 * carry null.
 */
package com.bc.ymwh.main.ui.pay.contract

import com.bc.ymwh.entity.PayControl
import com.bc.ymwh.entity.PayOption
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.ui.ds.data.model.PayData

interface PaymentContract {

    interface View{

        fun toPayError(error: Exception)
        fun showData(payOption: PayOption?)
        fun showCheckOrder(it: Boolean?)
        fun setRefreshAccount(it: Account)
        fun showOrderToPayData(payData: PayData?)
        fun refreshPayOrderInfo()

    }

    interface Presenter{
        fun loadRefreshAccount(userId: Long)
        fun cancelOrder(orderId: Long, orderType:Int)
        fun checkOrder(orderId: Long)
        fun loadPayOptionData(orderId: Long,orderType: Int)
        fun orderToPay(payOption: PayOption, payControl: PayControl)
    }

}
