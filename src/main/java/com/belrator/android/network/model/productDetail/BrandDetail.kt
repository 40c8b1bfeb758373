/*
 * Carries one name/value property row read from JSON, with a second name taken from the
 * "propertyName_En" key.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All five fields are nullable and have no defaults, so a caller building one must pass every
 * value.
 */
data class BrandDetail(
    @SerializedName("propertyId")
    val propertyId: Int?,
    @SerializedName("propertyName")
    val propertyName: String?,
    @SerializedName("propertyName_En")
    val propertyNameEn: String?,
    @SerializedName("propertyValue")
    val propertyValue: String?,
    @SerializedName("propertyValueId")
    val propertyValueId: Int?
) :Serializable
