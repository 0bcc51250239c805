/*
 * Holder pairing numeric start and end times with a yyyy.MM.dd date string.
 */
package com.bc.ymwh.main.entity.live

class PortraitLiveDynamicVo {
    /**
     * 开始时间
     */
    var startTime:Long = 0
    /**
     * 结束时间
     */
    var endTime:Long = 0
    /**
     * 日期 yyyy.MM.dd
     */
    var date:String? = null
}
