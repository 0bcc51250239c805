/*
 * Holds one audio item's metadata and counters, plus playback state on the client; being
 * Serializable, an instance can be written with Java serialization.
 */
package com.bc.ymwh.entity

import java.io.Serializable

class AudioVo : Serializable {
    var id: Long? = null
    var mediaId: String? = null
    var title: String? = null
    var content: String? = null
    var cover: String? = null
    var url: String? = null
    var duration: Int? = null
    var createTime: Long? = null
    var updateTime: Long? = null
    var shareNumber: Int? = null
    var commentNumber: Int? = null
    var acquirePraiseNumber: Int? = null
    var collectNumber: Int? = null
    var playNumber: Int? = null

    /**
     * Defaults to false, so a new item starts out not playing.
     */
    var isPlaying: Boolean = false

    var currentProgress: Int? = null
}
