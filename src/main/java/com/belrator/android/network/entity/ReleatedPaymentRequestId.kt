/*
 * Gson-mapped pair of a string key and an integer value read from JSON.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ReleatedPaymentRequestId(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: Int
)
