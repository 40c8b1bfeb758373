/*
 * Serializable, mutable address record mapped by Gson from snake_case keys, where the City
 * property reads the lowercase city key.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventAddress(
    @SerializedName("address_title")
    var address_title: String?,
    @SerializedName("city")
    var City: String?,
    @SerializedName("country")
    var country: String?,
    @SerializedName("address_type")
    var address_type: String?


) : Serializable
