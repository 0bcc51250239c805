/*
 * One courier company as a display name plus a short code, such as EMS.
 */
package com.bc.ymwh.main.entity

class ExpressageCodeVo {
    /**
     * name : EMS快递
     */
    var name: String? = null

    /**
     * code : EMS
     */
    var code: String? = null
}
