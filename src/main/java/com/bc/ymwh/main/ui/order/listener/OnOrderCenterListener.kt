/*
 * Declares the callbacks an order-center screen uses to forward per-order delivery and address
 * actions.
 */
package com.bc.ymwh.main.ui.order.listener

interface OnOrderCenterListener {

    fun onPushDelivery(orderId: Long?)

    fun onUpdateAddress(orderId: Long?,type: Int)
}
