package com.bc.ymwh.main.entity.live

/**
 *用户直播间消费
 */
class UserLiveIncomeOut {

    //金额 钻石或者现金，待定
    var amount:Double = 0.0
    //消费时间
    var createTime:Long = 0
    //用户昵称
    var nickname:String? = null
    //1商品购买或者礼物购买 2红包 3宣讲费
    var productSpec:String? = null
    //订单状态
    var status:Int = 0
    //0全部 1商品购买 2红包 3 宣讲费' 4礼物'
    var byOrderType:Int = 0
}
