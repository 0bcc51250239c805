package com.bc.ymwh.entity.bus

/**
 * 修改完信息后，刷新首页五行测试入口状态
 */
class RefreshWuXingEvent
