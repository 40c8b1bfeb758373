/*
 * Carries one coupon between Gson-mapped JSON and Java serialization.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Id and code may be null, but both validity dates are declared non-null.
 */
data class EventCoupon(



    @SerializedName("Coupon_id")
    var Coupon_id:Int?,
    @SerializedName("Coupon_code")
    var Coupon_code:String?,
    @SerializedName("Coupon_start_date")
    var Coupon_start_date:Date,
    @SerializedName("Coupon_end_date")
    var Coupon_end_date:Date,


): Serializable
