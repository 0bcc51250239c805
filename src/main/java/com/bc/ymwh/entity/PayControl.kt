/*
 * Describes one payment channel option and whether it is selected, with optional mini program and
 * card details.
 */
package com.bc.ymwh.entity

class PayControl{
      var label: String?=null
    var icon: String?=null
    var type = 0
    var name: String?=null

    // 是否已经选中
    var isChecked = false
    var mpOriAppId: String? = null
    // 小程序支付路径
    var mpPayPath: String? = null

    var isUnbindCreditCard = false
    var creditCard: CreditCard? = null
}
