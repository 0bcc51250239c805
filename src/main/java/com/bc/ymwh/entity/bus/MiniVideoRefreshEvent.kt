package com.bc.ymwh.entity.bus

/**
 * 刷新小视频列表
 */
class MiniVideoRefreshEvent(val type: Int)
