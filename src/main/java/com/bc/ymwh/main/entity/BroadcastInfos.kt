/*
 * One broadcast line: the sender's avatar and nickname with its content text.
 */
package com.bc.ymwh.main.entity

class BroadcastInfos {
    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 内容
     */
    var content: String? = null

    /**
     * 昵称
     */
    var nickname: String? = null
}
