/*
 * Gson maps each property from the JSON key of the same name, and any key that is absent leaves
 * that property null.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BadgeTag(
        @SerializedName("culture")
        val culture: String?,
        @SerializedName("badgeId")
        val badgeId: Int?,
        @SerializedName("mobileApp")
        val mobileApp: String?
) : Serializable
