/*
 * Carries one basket suggestion, read by Gson from the named JSON keys.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * Every field is nullable, and parameters maps string keys to string values.
 */
data class Suggestion(
    @SerializedName("message") val message: String?,
    @SerializedName("sellerId") val sellerId: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("parameters") val parameters: HashMap<String, String>?
) : Serializable
