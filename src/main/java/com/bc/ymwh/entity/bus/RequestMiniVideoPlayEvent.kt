/*
 * Event carrying one play flag; values are fixed at construction.
 */
package com.bc.ymwh.entity.bus

class RequestMiniVideoPlayEvent(val play: Boolean)
