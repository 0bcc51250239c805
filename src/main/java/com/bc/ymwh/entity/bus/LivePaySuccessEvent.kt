package com.bc.ymwh.entity.bus

/**
 * 直播间获取问诊配置成功
 */
class LivePaySuccessEvent
