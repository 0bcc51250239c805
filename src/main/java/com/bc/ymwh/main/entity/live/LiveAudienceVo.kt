package com.bc.ymwh.main.entity.live

/**
 * 观众信息
 */
class LiveAudienceVo {
    /**
     * 观众用户id
     */
    var userId:Long = 0
    /**
     * 头像
     */
    var avatar:String? = null
    /**
     * 昵称
     */
    var nickname:String? = null
    /**
     * 贡献值（单位人民币元）
     */
    var contributionValue:Int = 0
    /**
     * 进入名单的时间
     */
    var time:Long = 0
    /**
     * 可选的时间
     */
    var silenceTime:List<String> = listOf("30m","1h","1d","365d")

    //自定义属性
    /**
     * 是否显示踢出按钮
     */
    var isShowKickOUt:Boolean = false
    /**
     * 是否显示禁言按钮
     */
    var isShowMuted:Boolean = false
}
