/*
 * Carries the customer's coupon list, which defaults to null when not given.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class GetCustomerCouponsEntity(@SerializedName("couponList") var couponList : CouponListEntity? = null): BaseEntity()
