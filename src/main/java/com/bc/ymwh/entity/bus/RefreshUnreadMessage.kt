package com.bc.ymwh.entity.bus

/**
 * 刷新未读消息数量
 */
class RefreshUnreadMessage
