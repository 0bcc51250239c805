/*
 * Event carrying one success flag, fixed when the event is built.
 */
package com.bc.ymwh.entity.bus

class onSubmitRefundEvent(val success: Boolean)
