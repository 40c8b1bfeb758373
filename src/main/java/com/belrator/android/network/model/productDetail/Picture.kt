/*
 * Gson maps a product picture's JSON onto these fields, with one string for each image size key,
 * and Serializable allows Java serialization.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys stay null, isDefault included, so null and false are separate cases for readers.
 */
data class Picture(
    @SerializedName("isDefault")
    val isDefault: Boolean?,
    @SerializedName("largeImage")
    val largeImage: String?,
    @SerializedName("mediumImage")
    val mediumImage: String?,
    @SerializedName("extraMediumImage")
    val extraMediumImage: String?,
    @SerializedName("extraLargeImage")
    val extraLargeImage: String?,
    @SerializedName("smallImage")
    val smallImage: String?
): Serializable
