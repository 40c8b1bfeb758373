/*
 * Describes one product line in a return, mapped by Gson from JSON keys matching each property
 * name, with quantity, reason and status given both as codes and descriptions.
 */
package com.belrator.android.network.model.returndetail

import com.google.gson.annotations.SerializedName

data class ProductDetailModel(
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("ozelKod1")
    val ozelKod1: String?,
    @SerializedName("piece")
    val piece: Int?,
    @SerializedName("productDescriptionOnWebSite")
    val productDescriptionOnWebSite: String?,
    @SerializedName("productId")
    val productId: Int?,
    @SerializedName("productImageUrl")
    val productImageUrl: String?,
    @SerializedName("reason")
    val reason: Int?,
    @SerializedName("reasonDescription")
    val reasonDescription: String?,
    @SerializedName("reasonKey")
    val reasonKey: Any,
    @SerializedName("renkKod")
    val renkKod: String?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("productDetailCode")
    val productDetailCode: String?,
    @SerializedName("statusDescription")
    val statusDescription: String?
)
