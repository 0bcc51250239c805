/*
 * Marker event without fields; its arrival is the entire message.
 */
package com.bc.ymwh.entity.bus

class MergeLogoutEvent
