/*
 * Gson model of one coupon, with its campaign, code, date range, status, targeting IDs and
 * product-list link, all of them nullable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON stays null.
 */
data class CouponList (
  @SerializedName("campaignName")
  val campaignName: String?=null,
  @SerializedName("couponCode")
  val couponCode: String?=null,
  @SerializedName("startDate")
  val startDate: String?=null,
  @SerializedName("endDate")
  val endDate: String?=null,
  @SerializedName("description")
  val description: String?=null,
  @SerializedName("couponStatus")
  val couponStatus: String?=null,
  @SerializedName("productListUrl")
  val productListURL: String?=null,
  @SerializedName("isAutomated")
  val isAutomated: Boolean?=null,
  @SerializedName("genderId")
  val genderId: Int?=null,
  @SerializedName("productGroupId")
  val productGroupId: Int?=null,
  @SerializedName("categoryId")
  val categoryId: Int?=null,
  @SerializedName("tagPage")
  val tagPage: String?=null
)
