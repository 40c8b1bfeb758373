/*
 * Holds a message and label that Gson reads under the keys shown.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson can leave these non-null fields null when a key is absent.
 */
data class ReservationMessage(
    @SerializedName("message")
    val message: String, @SerializedName("label")
    val label: String
) : Serializable
