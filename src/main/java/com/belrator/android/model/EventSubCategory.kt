/*
 * Maps a sub-category event from JSON keys; a missing key leaves its nullable property null.
 */
package com.belrator.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventSubCategory(
    @SerializedName("sub_category_id")
    var sub_category_id: Int?,

    @SerializedName("sub_category_name")
    var sub_category_name: String?,

    @SerializedName("location")
    var location: Int?

    ): Serializable
