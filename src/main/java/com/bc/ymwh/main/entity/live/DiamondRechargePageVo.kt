package com.bc.ymwh.main.entity.live

import com.bc.ymwh.entity.PayControl

/**
 * 钻石充值相关
 */
class DiamondRechargePageVo {

    /**
     * 充值选择
     */
    var rechargeItems:List<DiamondRecharge>?=null
    /**
     * 充值方式
     */
    var channels:List<PayControl>?=null
    /**
     * 说明
     */
    var instructions:String?=null
}
