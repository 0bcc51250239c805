package com.bc.ymwh.main.entity.live

/**
 * 竖屏直播阿Vo
 */
class PortraitLiveVo {
    /**
     * 竖屏直播id
     */
    var id:Long = 0
    /**
     * 直播流地址（拼接的字符串）
     */
    var streamName:String? = null
    /**
     * 直播封面
     */
    var cover:String? = null
    /**
     * 直播标题
     */
    var title:String? = null
    /**
     * 直播状态 1直播转状态，2直播回放状态
     */
    var status:Int = 0
    /**
     * 观看人数
     */
    var watchCount:Int = 0
    /**
     * 点赞数量
     */
    var acquirePraiseNumber:Int = 0
    /**
     * 播放记录 （时间单位秒）
     */
    var baseLearnTime:Int = 0
    /**
     * 用户头像
     */
    var bizUserAvatar:String? = null
    /**
     * 业务用户id
     */
    var bizUserId:Long = 0
    /**
     * 业务用户姓名名称
     */
    var bizUserName:String? = null
    /**
     * IM群id
     */
    var imGroupId:String? = null
    /**
     * 用户是否关注
     */
    var isAttention:Boolean = false
}
