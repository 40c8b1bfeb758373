/*
 * Gson-mapped key and amount pair; either field is null when the JSON omits it.
 */
package com.belrator.android.network.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AmountByReason(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: Double?
) : Serializable
