/*
 * Serializable pair of a coupon image URL and a code string.
 */
package com.bc.ymwh.main.entity

import java.io.Serializable

class GainCouponForDispatch : Serializable {
    var imgUrl: String? = null
    var code: String? = null
}
