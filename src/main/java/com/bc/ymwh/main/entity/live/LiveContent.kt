package com.bc.ymwh.main.entity.live

/**
 * 直播内容（商品）信息
 */
class LiveContent {
    /**
     * id
     */
    var id:Long=0
    /**
     * 商品名称
     */
    var content:String?=null
    /**
     * 更新时间
     */
    var updateTime:Long=0
    /**
     * 状态
     */
    var status:Int=0
}
