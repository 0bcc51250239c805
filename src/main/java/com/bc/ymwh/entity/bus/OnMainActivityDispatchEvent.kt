package com.bc.ymwh.entity.bus

/**
 * MainActivity 事件分发
 */
class OnMainActivityDispatchEvent(val action: Int)
