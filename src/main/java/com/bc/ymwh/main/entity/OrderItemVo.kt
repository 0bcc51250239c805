/*
 * Holds one order line item as a serializable data record and copies part of it into a new
 * GoodOrderConfirms. Refund, after-sale and trade fields are not carried over.
 */
package com.bc.ymwh.main.entity

import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import java.io.Serializable

/**
 * Most fields are nullable with no default. Only id, originalNumber, productPrice, tradePrice,
 * tradeAmount, afterSaleStatus and afterSaleRemark have defaults.
 */
data class OrderItemVo(

    val customizedContent: String?,
    val channelCost: String?,
    val commentStatus: Int?,
    val couponDeductAmount: Double?,
    val expressStatus: Int?,
    val freightType: Int?,
    val id: Long = 0,
    val number: Int?,
    val orderId: Long?,
    val originalNumber: Int = 0,

    val parentOrderId: Long?,
    val productId: String?,
    val productImgUrl: String?,
    val productName: String?,
    val productPrice: Double = 0.0,
    val productSpec: String?,
    val refundStatus: Int?,

    val refundTime: Long?,
    val scoreDeductAmount: String?,
    val status: Int?,
    val subProductId: Long?,
    val totalAmount: String?,
    val tradePrice: Double = 0.0,
    val tradeAmount: Double = 0.0,

    val storeName: String?,
    val useScore: Int?,

    val isCustomized: Int?,
    val isVirtual: Int?,
    val afterSaleSource: Int?,
    val isAfterSale: Int?,
    val customizedTips: String?,
    val afterSaleStatus: Int = 0,
    val afterSaleRemark : String = "",

    ) : Serializable {
    /**
     * Every call builds a fresh GoodOrderConfirms. modelCommonId comes from the caller, not from
     * this item, and may be null.
     */
    fun toGoodsOrderConfirms(modelCommonId: Long?): GoodOrderConfirms {
        val goodsOrderConfirms = GoodOrderConfirms()
        goodsOrderConfirms.id = id
        // Missing freight type, sku and quantity fall back to 1, 0 and 1, so a null number gives
        // num 1.
        goodsOrderConfirms.freightType = freightType ?: 1
        goodsOrderConfirms.customizedContent = customizedContent
        goodsOrderConfirms.skuId = subProductId ?: 0
        goodsOrderConfirms.num = number ?: 1
        goodsOrderConfirms.modelCommonId = modelCommonId

        // Both prices take productPrice; tradePrice and deductions are ignored.
        goodsOrderConfirms.payPrice = productPrice
        goodsOrderConfirms.promotionPrice = productPrice

        goodsOrderConfirms.storeName = storeName
        goodsOrderConfirms.goodsImgUrl = productImgUrl
        goodsOrderConfirms.goodsName = productName
        goodsOrderConfirms.goodsSpecText = productSpec
        return goodsOrderConfirms
    }
}
