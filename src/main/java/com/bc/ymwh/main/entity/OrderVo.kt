/*
 * Holds one order as a Serializable data class. Most fields are nullable, and the non-null ones
 * default to zero or false, except userId, which must always be supplied. payType and isAfterSale
 * are var, so they can change after construction, and because data-class equality and hashCode
 * cover every constructor property, changing them changes equality.
 */
package com.bc.ymwh.main.entity

import com.dalberex.ssds.skeleton.data.HappyBuyOrderVo
import java.io.Serializable

/**
 * 订单
 */
data class OrderVo(
    val byOrderType: Int?,
    val channelCost: String?,
    val tipImg: String?,
    val titleLabel: String?,
    val subTitleLabel: String?,
    val couponDeductAmount: Double?,//提货价 红包抵扣价格
    val deliveryType: Int?,//提货方式 1到店2配送
    val guideGreateImId: String?,
    val guideStatus: Int = 0,
    val isParent: Int?,
    val orderId: Long = 0,
    val modelCommonId: Long = 0,
    val orderItemVos: List<OrderItemVo>?,
    val happyBuyOrderVo: HappyBuyOrderVo?,
    val orderType: Int?,
    val parentOrderId: Long?,
    val payTime: Long?,
    val payTimeEnd: Long?,
    val payTimeout: Long?,
    val createTime: Long?,
    val cancelTime: Long?,
    val rootId: String?,
    val scoreDeductAmount: String?,
    val status: Int?,
    val statusDescribe: String?,
    val totalAmount: Double?,
    val tradeAmount: Double = 0.0,
    val useScore: Int = 0,
    val userId: String,
    var payType: Int = 0,
    val calDetailJumpUrl: String?,
    var isAfterSale: Boolean = false
): Serializable {

    /**
     * These are compile-time Int codes in separate sets. The sets overlap: for example, 4 is both
     * ORDER_TYPE_SCORE and STATUS_COMPLETE, so compare a code only against its own group.
     */
    companion object{
        const val TYPE_CAL = 40 //卡路里
        const val TYPE_MARKET = 20 //市集
        const val TYPE_HAPPY = 100 //欢乐购

        /**
         * ORDER_TYPE_HAPPY is 5 while TYPE_HAPPY is 100, so these two sets are not
         * interchangeable.
         */
        const val ORDER_TYPE_NORMAL = 0 //普通订单
        const val ORDER_TYPE_SECKILL = 3 //秒杀订单
        const val ORDER_TYPE_SCORE = 4 //积分订单
        const val ORDER_TYPE_HAPPY = 5 //欢乐购
        const val TYPE_CALCULATE_ORDERS = 42 //卡路里活动分享订单

        /**
         * Zero means closed, not missing, and a null status matches none of these codes.
         */
        const val STATUS_CLOSED = 0 //已关闭
        const val STATUS_WAITING_PAY = 1 //待付款
        const val STATUS_WAITING_DELIVERY = 2 //待发货
        const val STATUS_WAITING_RECEIVE = 3 //待收货
        const val STATUS_COMPLETE = 4 //已完成
        const val STATUS_WAITING_EVALUATE = 9 //待评价

        const val REFUND_TYPE_WITHOUT_GOODS = 0 //无需退货
        const val REFUND_TYPE_WITH_GOODS = 1 //需要退货
        const val REFUND_TYPE_CHANGE_GOODS = 2 //换货
    }
}
