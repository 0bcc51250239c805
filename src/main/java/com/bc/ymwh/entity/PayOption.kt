/*
 * Holds one order's payment summary: the amounts and deductions, score and cash balances, the
 * expiry time, and the channels on offer along with the chosen one.
 */
package com.bc.ymwh.entity

class PayOption {
    var orderAmount: Double=0.0
    var orderTitle: String?=null
    var score = 0
    var orderId: Long = 0
    var scoreBalance = 0
    var couponDeductAmount: Double=0.0
    var paymentAmount: Double=0.0
    var scoreDeductAmount: Double=0.0
    var useScore = 0
    var email: String?=null
    var payExpireTime: Long = 0
    var cash: Double=0.0
    var cashBalance: Double=0.0
    var stripeToken: String?=null
    var channels: List<PayControl>? = null
    var payControl: PayControl? = null
}
