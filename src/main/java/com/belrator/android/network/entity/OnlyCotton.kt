/*
 * Holds a nullable material quick-filter flag with a property id and property value id, read from
 * JSON by Gson and Serializable through java.io.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnlyCotton(
    @SerializedName("isActiveMaterialQuickFilter")
    var isActiveMaterialQuickFilter: Boolean?,
    @SerializedName("propertyId")
    var propertyId: Int?,
    @SerializedName("propertyValueId")
    var propertyValueId: Int?
) : Serializable
