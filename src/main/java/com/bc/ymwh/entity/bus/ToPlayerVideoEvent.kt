/*
 * Event holding a nullable Long video id; receivers must handle null.
 */
package com.bc.ymwh.entity.bus

class ToPlayerVideoEvent(val videoId: Long?)
