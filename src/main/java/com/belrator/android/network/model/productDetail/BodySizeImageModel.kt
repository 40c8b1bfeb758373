/*
 * Describes one body-size image from the server that Gson reads from JSON: its path plus the ids
 * linking it to a fit and a product type.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin adds a no-argument constructor, and any key missing
 * from the JSON stays null.
 */
data class BodySizeImageModel(
    @SerializedName("imagePath")
    val imagePath: String? = null,

    @SerializedName("fitPropertyValueId")
    val fitPropertyValueId: Int? = null,

    @SerializedName("productFitTypeEnum")
    val productFitTypeEnum: String? = null,

    @SerializedName("productTypePropertyValueId")
    val productTypePropertyValueId: Int? = null,

    @SerializedName("propertyValueProductGroupMatrixId")
    val propertyValueProductGroupMatrixId: Int? = null
): Serializable
