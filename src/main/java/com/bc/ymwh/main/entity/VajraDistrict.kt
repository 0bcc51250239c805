/*
 * Describes one entry with app and web URLs, display text and codes; isLogin and loginCheck are
 * separate fields.
 */
package com.bc.ymwh.main.entity

class VajraDistrict {
    var appUrl: String? = null
    var h5Url: String? = null
    var entryName: String? = null
    var category: String? = null
    var label: String? = null
    var entryValue: String? = null
    var entryCode: String? = null

    var appImg: String? = null
    var isLogin: Boolean = false
    var status: Int = 0
    var loginCheck: Int = 0
}
