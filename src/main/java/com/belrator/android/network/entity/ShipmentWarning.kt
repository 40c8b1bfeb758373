/*
 * Pairs a non-null status flag with a warning text, and is Serializable so Java serialization can
 * write it.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShipmentWarning(@SerializedName("status") val status: Boolean,
                           @SerializedName("text") val text: String) : Serializable
