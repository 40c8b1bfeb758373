package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one key and value string pair.
 */
data class StatusX(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
