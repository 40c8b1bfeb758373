/*
 * Describes a measurement guide image for a product group that Gson reads from JSON; displayOrder
 * and isActive are kept exactly as the server sends them.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every default is null, so a key missing from the JSON stays null.
 */
data class BodySizeMeasurementImage(
    @SerializedName("productGroupId")
    val productGroupId: Long? = null,

    @SerializedName("productTypePropertyValueId")
    val productTypePropertyValueId: Long? = null,

    @SerializedName("displayOrder")
    val displayOrder: Long? = null,

    @SerializedName("imagePath")
    val imagePath: String? = null,

    @SerializedName("isActive")
    val isActive: Boolean? = null
): Serializable
