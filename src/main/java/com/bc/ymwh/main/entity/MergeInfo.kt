package com.bc.ymwh.main.entity

import java.io.Serializable

/**
 * Serializable group of merge entries, with a type code and text.
 */
class MergeInfo : Serializable {
    var type = 0
    var mergeInfoList: List<MergeInfoVo>? = null
    var content: String? = null
}
