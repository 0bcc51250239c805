package com.bc.ymwh.main.entity.live

import java.io.Serializable

/**
 * 竖屏直播博主用户信息
 */
class BloggerInfoVo:Serializable {
    /**
     * 用户id
     */
    var bloggerId:Long = 0
    /**
     * 用户名
     */
    var nickname:String? = null
    /**
     * 用户年龄
     */
    var age:Int = 0
    /**
     * 用户性别
     */
    var sex:Int = 0
    /**
     * 用户居住地
     */
    var birthAddress:String? = null
    /**
     * 用户头像
     */
    var avatar:String? = null
    /**
     * 作品数
     */
    var worksNumber:Int = 0
    /**
     * 关注粉丝数
     */
    var attentionNumber:Int = 0
    /**
     * 粉丝数
     */
    var fensNumber:Int = 0
    /**
     * 点赞数量
     */
    var likeNumber:Int = 0
    /**
     * 是否关注
     */
    var isAttention:Boolean = false
}
