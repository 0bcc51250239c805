/*
 * Immutable event naming an item by modelCommonId plus an Int type.
 */
package com.bc.ymwh.entity.bus

class RefreshHappyBuyItemEvent(val modelCommonId: Long, val type: Int)
