/*
 * Holds one search result as mutable properties. Numeric fields default to zero and text fields to
 * null, so callers must check for null before using the title, image, keywords or source URL.
 */
package com.bc.ymwh.main.entity

class SearchDoc {
    var id: Long = 0L
    var duration: Int = 0
    var salesVolume: Long = 0
    var price: Double = 0.0
    var oriPrice: Double = 0.0

    var status: Int = 0
    var likes: Int = 0
    var collects: Int = 0
    var views: Int = 0
    var subNum: Int = 0
    var comments: Long = 0
    var startTime: Long = 0
    var bizId: Long = 0
    var replaySeriesId: Long = 0
    var replaySubId: Long = 0

    var srcUrl: String? = null

    /**
     * Null when never set, which is distinct from an empty list.
     */
    var keywords: List<String>? = null
    var title: String? = null
    var img: String? = null
    var bizName: String? = null
    var releaseTime: Long = 0L
    var anchor: String? = null

    var storeName: String? = null
    var summary: String? = null
    var srcType: String? = null
}
