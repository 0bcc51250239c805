/*
 * Payload-free marker event; every instance carries identical, empty information.
 */
package com.bc.ymwh.entity.bus

class PortraitLiveFinishEvent
