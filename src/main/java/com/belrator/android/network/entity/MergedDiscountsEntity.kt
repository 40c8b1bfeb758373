/*
 * Gson fills couponList from JSON, and it stays null when the key is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class MergedDiscountsEntity(
    @SerializedName("couponList")
    val couponList: List<CouponList>? = null
) : BaseEntity()
