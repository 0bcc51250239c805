/*
 * Event carrying a nullable order type Int for receivers to check.
 */
package com.bc.ymwh.entity.bus

class OrderCenterSwitchTypeEvent(val orderType: Int?)
