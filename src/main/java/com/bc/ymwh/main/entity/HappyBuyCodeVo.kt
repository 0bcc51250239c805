/*
 * One happy-buy code with its order ID, creation time and Int status.
 */
package com.bc.ymwh.main.entity

class HappyBuyCodeVo {
    var createTime: Long = 0
    var goodsOrderId: Long = 0
    var happyCode //欢乐购编号
            : String? = null
    var status = 0
}
