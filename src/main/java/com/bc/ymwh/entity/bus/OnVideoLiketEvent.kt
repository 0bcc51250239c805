package com.bc.ymwh.entity.bus

import com.bc.ymwh.entity.VideosSpecial

/**
 * 小视频或视频号 点赞
 */
class OnVideoLiketEvent(val videoVo: VideosSpecial, val fromType: Int)
