package com.bc.ymwh.main.entity.live

/**
 * 钻石充值
 */
class DiamondRecharge {
    /**
     * 充值金额
     */
    var amount:Int=0

    /**
     * 支付金额（单位元）
     */
    var price:Double=0.0

    /**
     * 赠送钻石数
     */
    var giftAmount:Int=0
}
