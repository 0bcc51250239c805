package com.bc.ymwh.main.entity

import java.io.Serializable

/**
 * Serializable record of one user in a merge list; all fields are nullable.
 */
class MergeInfoVo : Serializable {
    var userId: Long? = null
    var nickname: String? = null
    var phones: String? = null
}
