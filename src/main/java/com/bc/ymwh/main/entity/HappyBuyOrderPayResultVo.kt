/*
 * Holds a payment result: an exchange flag, the goods id, a result code and a nullable list of
 * HappyBuyCodeVo entries.
 */
package com.bc.ymwh.main.entity

class HappyBuyOrderPayResultVo {
    /**
     * happyBuyCodeVos : [{"happyBuyCode":"777","happyBuyPeriodsId":100},{"happyBuyCode":"7777","happyBuyPeriodsId":100}]
     * isExchangeAll : 0
     * modelCommonId : 333
     * result : 777
     */
    var isExchangeAll = 0
    var modelCommonId: Long = 0
    var result = 0
    var happyBuyCodeVos: List<HappyBuyCodeVo>? = null
}
