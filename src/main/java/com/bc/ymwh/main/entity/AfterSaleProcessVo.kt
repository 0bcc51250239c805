/*
 * One after-sale progress step: a remark and its time as a Long.
 */
package com.bc.ymwh.main.entity

class AfterSaleProcessVo {
    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 时间
     */
    var time: Long = 0
}
