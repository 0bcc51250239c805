package com.bc.ymwh.main.entity.live

/**
 * 开启直播参数
 */
class ActionPortraitLiveParam {
    /**
     * 直播封面
     */
    var cover:String? = null
    /**
     * 直播标题
     */
    var title:String? = null
    /**
     * 直播内容（作品）id
     */
    var contentId:Long = 0
}
