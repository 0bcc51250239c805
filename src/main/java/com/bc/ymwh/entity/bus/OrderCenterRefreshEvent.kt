package com.bc.ymwh.entity.bus

/**
 * 订单中心刷新事件
 */
class OrderCenterRefreshEvent
