/*
 * Holds message counts and two status flags; the counts default to zero.
 */
package com.bc.ymwh.entity

class MessageCountVo {
    var customerCount: Int = 0
    var systemCount: Int = 0
    var serviceMsgStatus: Boolean = false
    var otherMsgStatus: Boolean = false
    var allCount: Int = 0
}
