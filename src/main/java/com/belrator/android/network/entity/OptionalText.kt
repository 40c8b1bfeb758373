/*
 * Gson model of a text with a status flag; the text may be null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionalText(
    @SerializedName("status") val status: Boolean,
    @SerializedName("text") val text: String? = ""
): Serializable
