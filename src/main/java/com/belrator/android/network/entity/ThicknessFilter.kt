/*
 * Holds one thickness filter option, with fields mapped from JSON keys by Gson.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields are mutable vars, so the active state can change in place.
 */
data class ThicknessFilter(
    @SerializedName("isActive") var isActive: Boolean?,
    @SerializedName("title") var title: String?,
    @SerializedName("quantity") var quantity: Int?,
    @SerializedName("propertyId") var propertyId: Int?,
    @SerializedName("propertyValueId") var propertyValueId: Int?
):Serializable
