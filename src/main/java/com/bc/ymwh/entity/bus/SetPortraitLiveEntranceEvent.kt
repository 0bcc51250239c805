/*
 * Event with one enable flag, read-only once the event exists.
 */
package com.bc.ymwh.entity.bus

class SetPortraitLiveEntranceEvent(val enable: Boolean)
