/*
 * Immutable event carrying a single loop flag, true or false.
 */
package com.bc.ymwh.entity.bus

class HomeSpecialCourseLoopEvent(val loop: Boolean)
