/*
 * Gathers a body-size lookup response: a fit type kept as a raw string, the selector and image
 * lists, and the nested BodySizeStatementResult.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No field has a default, and Gson leaves a missing key as null, so each list needs a null check
 * before use.
 */
data class FindBodySizeResult(
    @SerializedName("productFitTypeEnum")
    val productFitTypeEnum: String?,
    @SerializedName("bodySizeSelectors")
    val bodySizeSelectors: List<BodySizeSelector>?,
    @SerializedName("bodySizeMeasurementImages")
    val bodySizeMeasurementImages: List<BodySizeMeasurementImage>?,
    @SerializedName("bodySizeImages")
    val bodySizeImages: List<BodySizeImageModel>?,
    @SerializedName("bodySizeStatementResult")
    val bodySizeStatementResult: BodySizeStatementResult?
) : Serializable
