/*
 * Serializable, mutable banner record mapped by Gson, with every field nullable, so a missing JSON
 * key leaves null.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventBanner(
    @SerializedName("banner_position")
    var banner_position: Int?,
    @SerializedName("banner_name")
    var banner_name: String?,
    @SerializedName("banner_type")
    var banner_type: String?


) : Serializable
