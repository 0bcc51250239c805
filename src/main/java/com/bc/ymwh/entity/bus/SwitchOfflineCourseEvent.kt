/*
 * Marker event carrying no values; the type alone is the signal.
 */
package com.bc.ymwh.entity.bus

class SwitchOfflineCourseEvent
