/*
 * Initialization request body, serialized by Gson under the annotated names.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * guestSessionId and guidKey must be non-null; customerId and sessionToken default to null.
 */
data class InitializeRequest(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("guestSessionId")
    val guestSessionId: String,
    @SerializedName("sessionToken")
    val sessionToken: String? = null,
    @SerializedName("guidKey")
    val guidKey: String
)
