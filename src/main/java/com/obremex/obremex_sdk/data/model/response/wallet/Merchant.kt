package com.obremex.obremex_sdk.data.model.response.wallet

import com.google.gson.annotations.SerializedName

/** The merchant of a paid wallet order, as Gson reads it from the order's "merchant" key. */
data class Merchant(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("company_name")
    val companyName: String?
)
