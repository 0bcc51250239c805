package com.bc.ymwh.entity.bus

/**
 * 设置是否允许显示首页今日运势服务
 */
class SetTodayFortuneControl(val enable: Boolean)
