package com.bc.ymwh.entity.bus

/**
 * 刷新我的页数据事件
 */
class RefreshMineHomeData
