package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Holds the same code and message shape as Status.
 */
data class StatusXX(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
