package com.bc.ymwh.entity.bus

/**
 * 小视频暂停或播放时
 * 用于改变首页视频卡
 */
class OnMiniVideoPlayEvent(val play: Boolean, val type: Int)
