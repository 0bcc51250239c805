package com.bc.ymwh.entity.bus

/**
 * 首页顶部直播新内容红点
 */
class ShowNewLiveDotEvent(val isShow: Boolean)
