package com.bc.ymwh.entity.bus

/**
 * 刷新我的学习数据
 */
class LearningReloadEvent
