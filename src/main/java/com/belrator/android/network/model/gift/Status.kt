/*
 * Pairs an integer status code with a message, read from the "code" and "message" keys; unlike the
 * other models here, both are declared non-null.
 */
package com.belrator.android.network.model.gift

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
