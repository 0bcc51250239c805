/*
 * One happy-buy history row: goods info, group progress counts and the user's codes as
 * HappyBuyCodeVo items. Counts, the percentage and status flags are Ints that start at 0, so a
 * missing value reads as zero.
 */
package com.bc.ymwh.main.entity

class HappyBuyHistoryRecordListVo {
    var goodsId: Long = 0

    var modelCommonId: Long = 0

    var smallCover: String? = null

    /**
     * 中奖记录状态 1 已中奖
     */
    var happyBuyStatus = 0

    /**
     * 商品名称
     */
    var goodsName: String? = null

    /**
     * 已加入
     */
    var userJoinStatus = 0

    /**
     * 购买金额
     */
    var boughtCount = 0

    /**
     * 剩余可加入数量
     */
    var remainMembers = 0

    /**
     * 当前已参团入数量
     */
    var joinNumber = 0

    /**
     * 商品成团人数
     */
    var membersCount = 0

    /**
     * 商品参团期数
     */
    var periodsNumber = 0

    /**
     * 中奖编码
     */
    var happyCodes: List<HappyBuyCodeVo>? = null

    /**
     * 中奖编号
     */
    var goodsOrderId: Long = 0

    var teamId: Long = 0
    var teamStatus = 0
    /**
     * A count held apart from the happyCodes list; nothing here ties the two together.
     */
    var codeCount = 0

    var joinPercentage = 0
}
