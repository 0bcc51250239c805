package com.bc.ymwh.main.entity.live

/**
 * 抢红包结果对象
 */
data class RobRedPacketResult(
    //红包金额（当为0的时并且直播间不含有移除弹框才不弹框）
    val amount: Double,
    //红包领取者列表
    val robPacketUserList: List<RobPacketUser>?,
    /**
     * 执行状态(1.抢红包成功,2.抢红包失败，4.超出活动时间，5.用户没有登录，6.红包已领完)
     */
    val type:Int
)
