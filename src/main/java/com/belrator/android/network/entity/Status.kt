package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a numeric code and a message.
 */
data class Status(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
