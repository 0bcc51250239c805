/*
 * Holds one portrait live room: its host, stream urls, chat group, a recommended goods item and
 * counters.
 */
package com.bc.ymwh.entity

class PortraitLiveDetailVo {
    var id: Long = 0
    var mutedUntil: Long = 0
    var isUserMuted: Boolean = false
    var bizUserId: Long = 0
    /**
     * Each entry carries one url with its name and key.
     */
    var pullUrls: List<LiveDefinitionVO>? = null
    var recommendItem: LiveRecommendItem? = null
    /**
     * Its properties are non-null vals, so every value must be given when an instance is built.
     */
    data class LiveRecommendItem(
        val goodsId: Long,
        val goodsName: String,
        val minPrice: Double,
        val salesVolume: Int,
        val smallCover: String,
        val type: Int
    )
    var imGroupId: String? = null
    var bizUserName: String? = null
    var bizUserAvatar: String? = null
    var baseLearnTime: Int = 0
    var title: String? = null
    var cover: String? = null
    var isAttention: Boolean = false
    var hotValue: Int = 0
    var watchCount: Int = 0
    var pushUrl: String? = null
    var status: Int = 0
    /**
     * Has a non-null type with an empty default, unlike the nullable lists.
     */
    var avatars: MutableList<String> = arrayListOf()
    var redPacketList: List<Long>? = null
    var rank: Int = 0
    var acquirePraiseNumber: Int = 0
}
