/*
 * Phone-binding result: code picks the outcome and vo holds the account info; Java-serializable.
 */
package com.bc.ymwh.main.entity

import java.io.Serializable

class BindPhoneMergeVo : Serializable {

    /**
     * 状态码(1 绑定手机，2 绑定手机提示关联账号：进入账号绑定页，0 合并失败，需要提示错误信息)
     */
    var code = 0

    /**
     * 账号信息
     */
    var vo: MergeInfo? = null
}
