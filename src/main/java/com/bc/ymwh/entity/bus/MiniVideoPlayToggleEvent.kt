/*
 * Event holding a nullable Int type, so receivers must handle null.
 */
package com.bc.ymwh.entity.bus

class MiniVideoPlayToggleEvent(val type: Int?)
