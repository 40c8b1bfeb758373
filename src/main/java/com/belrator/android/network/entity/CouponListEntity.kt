/*
 * Gson response that wraps the "coupons" object as a CampaignCouponsEntity, which stays null when
 * absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CouponListEntity (

  @SerializedName("coupons")
  var coupons : CampaignCouponsEntity? = null

) : BaseEntity()
