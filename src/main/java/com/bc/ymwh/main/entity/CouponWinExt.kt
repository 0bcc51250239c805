/*
 * Coupon win data; jump is a nullable Boolean, so unset differs from false.
 */
package com.bc.ymwh.main.entity

class CouponWinExt {
    var couponId: Long = 0

    var source: String? = null
    var successImg: String? = null
    var jumpUrl: String? = null
    var jump: Boolean? = null
}
