/*
 * Describes one group-buy activity in a list: its identifiers, pricing in money or points, member
 * counts, timing, status codes and the winner if there is one. All fields are mutable with
 * defaults, so anything never assigned stays 0, 0.0 or null. WinningUser nests the winner's code
 * and nickname.
 */
package com.bc.ymwh.main.entity

class HappyBuyListVo {
    /**
     * goodsId : 12
     * goodsName : Â§öwget
     * joinMembers : 100
     * joinPercentage : 100
     * membersCount : 100
     * modelCommonId : 111
     * payType : 1
     * periodsNumber : 100
     * price : 56.8
     * promotionPrice : 48.0
     * promotionScore : 48
     * putawayStatus : 1
     * remainMembers : 100
     * selectType : 1
     * skuId : 12
     * smallCover :
     * startTime : 1681991001208
     * status : 1
     * stocks : 100
     * type : 1
     * winningUser : {"happyCode":"6654998","nickname":"sdfasdfasdf"}
     * worthPrice : 100.0
     * worthScore : 100
     */
    var goodsId: Long = 0  //活动id
    var goodsName: String? = null  //活动名称
    var joinMembers = 0  //已参与人数
    /**
     * Held as an Int, so a fractional percentage cannot be stored.
     */
    var joinPercentage = 0  //参与百分比
    var membersCount = 0  //总参与人数
    var modelCommonId: Long = 0  //商品id
    var payType = 0  //支付方式：1-价格，2-积分
    var periodsNumber = 0  //届数
    var price = 0.0  //价格
    var promotionPrice = 0.0  //优惠后价格
    var promotionScore = 0  //优惠后积分
    var putawayStatus = 0 //上架状态： 1-草稿，2-上架，3-下架
    /**
     * Stored as given; nothing here derives it from membersCount and joinMembers.
     */
    var remainMembers = 0
    var selectType = 0 //商品选码方式: 1-系统随机，2-手动选码
    var skuId: Long = 0 //规格id
    var smallCover: String? = null //封面
    var startTime: Long = 0 //开始时间
    var status = 0 //状态：1-预告中，2-进行中，3-已中奖，4-已结束
    var stocks = 0 //库存
    var type = 0 //活动类型：1-云卖官
    /**
     * Null means no winner yet.
     */
    var winningUser: WinningUser? = null  //中奖信息，没有为【暂无用户】
    var worthPrice = 0.0 //总价值
    var worthScore = 0 //总积分

    class WinningUser {
        /**
         * happyCode : 6654998
         * nickname : sdfasdfasdf
         */
        var happyCode: String? = null
        var nickname: String? = null
    }

    companion object {
        /**
         * Compile-time constant, so every use is inlined where it is read.
         */
        const val EMPTY_TYPE = 257
    }
}
