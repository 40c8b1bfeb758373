/*
 * Carries only a badge's icon URL, which Gson reads from JSON.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TulparBadge(
    @SerializedName("iconUrl")
    val iconUrl: String?
): Serializable
