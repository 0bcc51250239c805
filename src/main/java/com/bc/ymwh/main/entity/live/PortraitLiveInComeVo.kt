/*
 * Mutable holder for a live session's income and activity summary, filled field by field; every
 * value defaults to zero or null until assigned.
 */
package com.bc.ymwh.main.entity.live

/**
 * Money fields are Doubles and counts are Ints; start and end times are strings here, unlike the
 * Long times in PortraitLiveDynamicVo.
 */
class PortraitLiveInComeVo {
    /**
     * 用户昵称
     */
    var nickname:String? = null
    /**
     * 用户头像
     */
    var avatar:String? = null
    /**
     * 总收益 单位元
     */
    var totalIncome:Double = 0.0
    /**
     * 礼物收入 单位元
     */
    var giftIncome:Double = 0.0
    /**
     * 商品佣金
     */
    var commissionIncome:Double = 0.0
    /**
     * 商品已成交
     */
    var goodsNum:Int = 0
    /**
     * 直播时长（分钟）
     */
    var minute:Int = 0
    /**
     * 观众人数
     */
    var audienceNum:Int = 0
    /**
     * 新增粉丝
     */
    var newFensNum:Int = 0
    /**
     * 评论数量
     */
    var barrageNum:Int = 0
    /**
     * 借收礼物
     */
    var giftNum:Int = 0
    /**
     * 获得点赞
     */
    var acquirePraiseNumber:Int = 0

    /**
     * 开始时间
     */
    var startTime:String? = null

    /**
     * 结束时间
     */
    var endTime:String? = null

    /**
     * 标题
     */
    var title:String? = null

    /**
     * 背景图地址
     */
    var backgroundUrl:String? = null
}
