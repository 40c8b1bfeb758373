/*
 * Serializable, mutable category record that Gson maps from snake_case keys and the location key,
 * with every field nullable.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventCategory(
    @SerializedName("category_id")
    var category_id: Int?,
    @SerializedName("category_name")
    var category_name: String?,
    @SerializedName("location")
    var location: Int?


) : Serializable
