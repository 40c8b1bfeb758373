/*
 * Maps one sorting choice from JSON through Gson, keeping key, value and the selected message as
 * nullable strings.
 */
package com.belrator.android.network.model.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SortingOption(
    @SerializedName("key")
    val key: String?,

    @SerializedName("value")
    val value: String?,

    @SerializedName("selectedMessage")
    val selectedMessage: String?,

    @SerializedName("id")
    val id: Int?
): Serializable
