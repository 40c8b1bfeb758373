/*
 * Wraps the campaign coupons read from the campaignCustomerCoupon key. The only parameter has a
 * default, so Kotlin adds a no-arg constructor, and the empty list stays when the key is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CampaignCouponsEntity(
        @SerializedName("campaignCustomerCoupon") var campaignCustomerCoupon: List<CampaignCustomerCouponEntity>? = ArrayList()
) : BaseEntity()
