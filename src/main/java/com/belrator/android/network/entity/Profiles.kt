/*
 * Holds one profile whose properties Gson fills from the matching JSON keys; Serializable lets it
 * go through Java serialization.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads gender only from a one-character JSON string; a longer string fails parsing.
 */
data class Profiles(
        @SerializedName("hash") var hash : String?,
        @SerializedName("name") var name : String?,
        @SerializedName("birthyear") var birthyear : Int?,
        @SerializedName("gender") var gender : Char?,
        @SerializedName("lastUpdated") var lastUpdated : Boolean?) : Serializable
