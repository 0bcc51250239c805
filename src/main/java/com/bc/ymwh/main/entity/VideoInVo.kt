/*
 * Serializable video details; topicId stays null when no topic is set.
 */
package com.bc.ymwh.main.entity

import java.io.Serializable

class VideoInVo : Serializable {
    var videoUrl: String? = null
    var title: String? = null
    var cover: String? = null
    var topicId: Long? = null
}
