/*
 * Serializable step of an order's progress, with an ordering number, a status flag and its label
 * text.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderStep(
    @SerializedName("order") val order: Int,
    @SerializedName("status") val status: Boolean,
    @SerializedName("text") val text: String
): Serializable
