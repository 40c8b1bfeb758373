/*
 * Coupon codes plus an optional delivery method id; JSON keys follow the property names.
 */
package com.belrator.android.network.request

data class ApplyCouponRequest(
    val coupons: List<String>,
    val deliveryMethodId: Short?,
)
