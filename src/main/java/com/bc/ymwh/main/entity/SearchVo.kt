/*
 * Groups SearchDoc results under one type and display name, plus a hasMore flag.
 */
package com.bc.ymwh.main.entity

class SearchVo {
    var type: Int = 0
    var docList: List<SearchDoc>? = null
    var hasMore: Boolean = false
    var typeName: String? = null
}
