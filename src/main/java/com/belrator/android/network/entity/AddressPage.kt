/*
 * Carries one nullable baseType string parsed from the JSON.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class AddressPage(
    @SerializedName("baseType")
    val baseType: String?
)
