/*
 * Pairs a status flag with its text; both are parsed by Gson, and the class is Serializable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Prohibition(
        @SerializedName("status") val status : Boolean,
        @SerializedName("text") val text: String
) : Serializable
