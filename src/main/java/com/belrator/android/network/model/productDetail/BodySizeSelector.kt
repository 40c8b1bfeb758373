/*
 * Describes one body-size input from the server that Gson reads from JSON: its type, its unit and
 * the bounds from minValue to maxValue.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * minValue and maxValue are stored as received, and nothing here checks that both are present or
 * that min is not above max.
 */
data class BodySizeSelector(
    @SerializedName("productGroupId")
    val productGroupId: Int? = null,

    @SerializedName("bodySizeTypeId")
    val bodySizeTypeId: String? = null,

    @SerializedName("bodySizeTypeName")
    val bodySizeTypeName: String? = null,

    @SerializedName("maxValue")
    val maxValue: Int? = null,

    @SerializedName("minValue")
    val minValue: Int? = null,

    @SerializedName("productTypePropertyValueId")
    val productTypePropertyValueId: Int? = null,

    @SerializedName("unit")
    val unit: String? = null
): Serializable
