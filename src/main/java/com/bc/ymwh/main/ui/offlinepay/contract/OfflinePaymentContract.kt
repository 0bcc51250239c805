/*
 * Declares how the offline payment screen and its presenter talk to each other. The view calls
 * presenter actions keyed by order id, and the presenter answers through view callbacks: showData
 * for loaded pay options, setPaySuccess or toPayError for outcomes, and dedicated setters for
 * mini-program and C2B payment data.
 */
package com.bc.ymwh.main.ui.offlinepay.contract

import com.bc.ymwh.entity.PayOption
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.ui.ds.data.model.PayData

interface OfflinePaymentContract {

    interface Presenter {
        fun cashPay(orderId: Long, paymentAmount: String)
        fun payZero(orderId: Long)
        fun checkOrder(orderId: Long)
        fun loadPayOptionData(orderId: Long, orderType: Int)
        fun loadRefreshAccount(userId: Long)
        fun wxMiniProgramPay(orderId: Long, paymentAmount: String)
        fun offlinePlutusPayC2b(orderId: Long, paymentAmount: String)
        fun cancelOrder(orderId: Long, orderType: Int)
    }

    interface View {
        fun showData(payOption: PayOption?)

        fun setPaySuccess()
        fun setWxMiniProgramPay(payData: PayData)
        /**
         * The path arrives untyped, so the view must cast it to whatever the presenter actually
         * sends.
         */
        fun setOfflinePlutusPayC2b(path: Any)

        fun setRefreshAccount(it: Account)
        fun refreshPayOrderInfo()
        fun showCheckOrder(it: Boolean?)

        fun toPayError(error: Exception)

    }

}
