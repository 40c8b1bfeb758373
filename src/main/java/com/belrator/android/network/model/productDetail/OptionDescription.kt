/*
 * Gson-mapped description line belonging to an option.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayOrder is nullable, so code that sorts by it must handle a missing value.
 */
data class OptionDescription(
    @SerializedName("description")
    val description: String?,
    @SerializedName("displayOrder")
    val displayOrder: Int?
) : Serializable
