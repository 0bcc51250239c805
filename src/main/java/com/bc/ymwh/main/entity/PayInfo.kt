package com.bc.ymwh.main.entity

/**
 * Payment timing and amount for an order: creation time, payment window in seconds, two timeout
 * forms and the trade amount.
 */
class PayInfo {
    /**
     * createTime : 1682059787990
     * payTimeEnd : 7200
     * payTimeout : 1682059787990
     * payTimeoutNew : 1682059787
     * tradeAmount : 10.0
     */
    var createTime: Long = 0
    var payTimeEnd: Long = 0 //付款时间 单位：s
    var payTimeout: String? = null
    var payTimeoutNew: Long = 0
    var tradeAmount = 0.0
}
