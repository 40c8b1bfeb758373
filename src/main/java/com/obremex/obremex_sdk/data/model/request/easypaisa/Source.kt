/*
 * Gson model nested under the "source" key of EasypaisaPayRequest, carrying the payer's
 * identifier, mobile number and national id.
 */
package com.obremex.obremex_sdk.data.model.request.easypaisa

import com.google.gson.annotations.SerializedName

/**
 * The subtype defaults to EASYPAISA, so it keeps that value unless a caller passes another.
 */
data class Source(
    @SerializedName("identifier") private val identifier: String? = null,
    @SerializedName("mobile_number") private val mobileNumber: String? = null,
    @SerializedName("national_id") private val nationalId: String? = null,
    @SerializedName("subtype") private val subtype: String = "EASYPAISA"
)
