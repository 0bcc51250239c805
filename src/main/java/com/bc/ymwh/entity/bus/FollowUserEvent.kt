/*
 * Immutable event pairing a user id with a follow-state flag.
 */
package com.bc.ymwh.entity.bus

class FollowUserEvent(val userId: Long, val isFollow: Boolean)
