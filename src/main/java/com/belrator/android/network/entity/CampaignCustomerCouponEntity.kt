/*
 * Describes one campaign coupon: offer text, coupon code, title, start and end values, and gender,
 * category, product group, tag page and product list URL fields.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor and any JSON key left out
 * of the response stays null.
 */
class CampaignCustomerCouponEntity(
        @SerializedName("offer") var offer: String? = null,
        @SerializedName("endDate") var endDate: Long? = null,
        @SerializedName("genderId") var genderId: Int? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("categoryId") var categoryId: Int? = null,
        @SerializedName("productListUrl") var productListUrl: String? = null,
        @SerializedName("startDate") var startDate: Long? = null,
        @SerializedName("productGroupId") var productGroupId: Int? = null,
        @SerializedName("tagPage") var tagPage: String? = null,
        @SerializedName("couponCode") var couponCode: String? = null
) : BaseEntity()
