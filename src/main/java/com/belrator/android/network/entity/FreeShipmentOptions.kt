/*
 * Pairs a status flag with its text; both fields are read-only and declared non-null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreeShipmentOptions(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("text")
    val text: String,
) : Serializable
