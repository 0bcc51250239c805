package com.bc.ymwh.main.entity

/**
 * Holds a submitted order's id, type, guide-dialog flag, payment method and points used, plus
 * nested payment details.
 */
class HappyBuySubmitOrderVo {
    /**
     * guideStatus : 1-不显示引导页，2-显示引导页
     * orderId : 111
     * orderType : 4
     * payInfo : {"createTime":1682059787990,"payTimeEnd":7200,"payTimeout":"1682059787990","payTimeoutNew":1682059787,"tradeAmount":10}
     * payType : 12
     * useScore : 12
     */
    var guideStatus = 0 //指引弹框状态： 1- 不显示，2 -显示
    var orderId: Long = 0 //订单id
    var orderType = 0 //订单类型：4-乐购订单
    /**
     * Stays null unless payment details are assigned.
     */
    var payInfo: PayInfo? = null
    var payType = 0 //支付方式 0-免支付，1- 支付宝，2-微信，3 -苹果支付，4-线下支付
    var useScore = 0 //用多少积分
}
