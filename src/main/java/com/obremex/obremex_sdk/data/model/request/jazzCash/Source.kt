/*
 * Wallet source that holds an identifier, a mobile number and a national ID.
 */
package com.obremex.obremex_sdk.data.model.request.jazzCash

import com.google.gson.annotations.SerializedName

/**
 * subtype defaults to EASYPAISA when the caller omits it.
 */
data class Source(@SerializedName("identifier") private val identifier: String, @SerializedName("mobile_number") private val mobileNumber: String, @SerializedName("national_id") private val nationalId: String, @SerializedName("subtype") private val subtype: String = "EASYPAISA")
