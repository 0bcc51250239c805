package com.bc.ymwh.main.entity.live

/**
 * 我的粉丝Vo
 */
class MyFensVo {
    /**
     * 粉丝id
     */
    var userId: Long = 0

    /**
     * 昵称
     */
    var nickname: String? = null
    /**
     * 头像
     */
    var avatar: String? = null
    /**
     * 粉丝数量
     */
    var fensNumber: Int = 0
    /**
     * 点赞数量
     */
    var likeNumber: Int = 0
    /**
     * 是否关注
     */
    var isAttention: Boolean = false
    /**
     * 是否粉丝
     */
    var status: Int = 0
}
