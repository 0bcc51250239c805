/*
 * Describes one share option as a label, an icon resource id and one of the type constants.
 */
package com.bc.ymwh.main.entity

data class ShareIconVo(val label: String, val icon: Int, val type: Int) {
    companion object {
        const val TYPE_WECHAT = 0
        const val TYPE_FRIENDS = 1
        const val TYPE_POSTER = 2
    }
}
