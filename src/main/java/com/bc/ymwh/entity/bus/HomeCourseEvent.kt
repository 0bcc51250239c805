/*
 * Event holding a course category id, which may be null.
 */
package com.bc.ymwh.entity.bus

class HomeCourseEvent(val courseCateId: Long?)
