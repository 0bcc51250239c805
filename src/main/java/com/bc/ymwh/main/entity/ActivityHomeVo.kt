/*
 * Carries activity home page data: broadcast entries and the top, background and score picture
 * strings.
 */
package com.bc.ymwh.main.entity

class ActivityHomeVo {
    var broadcastInfos: List<BroadcastInfos>? = null

    /**
     * 背景图片
     */
    var subPic: String? = null
    var subPicScore: String? = null
    var topPic: String? = null
}
