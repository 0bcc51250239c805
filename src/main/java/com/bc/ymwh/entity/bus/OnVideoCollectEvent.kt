package com.bc.ymwh.entity.bus

import com.bc.ymwh.entity.VideosSpecial

/**
 * 小视频或视频号 收藏
 */
class OnVideoCollectEvent(val videoVo: VideosSpecial, val fromType: Int)
