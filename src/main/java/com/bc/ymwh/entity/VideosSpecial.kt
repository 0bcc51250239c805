/*
 * Mutable holder for one legacy video entry: target selection, owner info, media and playback
 * data, engagement counts, the viewer's like, collect and follow flags, and goods data. Every
 * field has a default, so it builds with no arguments and is filled field by field.
 */
package com.bc.ymwh.entity

/**
 * 老版 视频 （视频号外显）
 * */
class VideosSpecial {
    var id: Long = 0

    var type = 0

    var title: String? = null

    var auditStatus = 0

    /**
     *  1. 咨询id
    2. 课程id
    3. 名家id
    4. 专栏id
    5. 直播id或视频id
    6. 简章id
    100. 通用连链接
    200. 好物
     */
    var selectType = 0

    /**
     * 1. 视频号直播
    2. H5
     */
    var openLevel: String? = null

    /**
     * 当openLevel等于1时，必填
     */
    var mediaId: String? = null

    var bizUserId: Long = 0

    var bizUserName: String? = null

    var bizUserAvatar: String? = null

    /**
     * 投流计划有效日期
     * 可作为投放资格判断（当前时间大于此字段，则投放时间过期 或 当前时间大于此字段 且 status != 2，即为不具备投放权限）
     */
    var expireTime: Long = 0

    var cover: String? = null

    /**
     * video info
     * */
    var videoUrl: String? = null
    var pullUrls: List<LiveDefinitionVO>? = null
    var videoId: String? = null
    var location: String? = null
    /**
     * Declared via 0.00, so this is a Double, not an Int.
     */
    var playLength = 0.00


    /**
     * Engagement counters below are mutable Ints that start at 0.
     */
    var likeNumber = 0

    var commentNumber = 0

    var shareNumber = 0

    var collectNumber = 0

    var playNumber=0

    /**
     * 描述信息
     */
    var goodsDetail: String? = null

    /**
     * 关注状态
     */
    var isAttention = false

    /**
     * 点赞状态
     */
    var isUserLike: Boolean ?= false

    /**
     * 收藏状态
     */
    var isUserCollect : Boolean ?= false

    /**
     * Nullable, unlike goodsStatus and goodsWeight, which default to 0.
     */
    var goodsType: Int? = null

    var goodsId: Long? = null

    var goodsStatus = 0

    var goodsWeight = 0

    var createTime: Long = 0

    var updateTime: Long = 0

    /**
     * 点赞(只供小视频播放页使用)
     */
    var acquirePraiseNumber = 0

    /**
     * Shared constant, read without an instance as VideosSpecial.WORK_TYPE.
     */
    companion object {
        /**
         * 视频
         */
        const val WORK_TYPE = 257
    }
}
