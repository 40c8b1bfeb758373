/*
 * Gson binds a product's price JSON onto these fields by their SerializedName keys, mixing String
 * values with Double, Int and Boolean ones, and Serializable allows Java serialization.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * firstPrice, price and isFppVisible are var, so they can change after parsing, and those changes
 * alter this data class's equals and hashCode. Keys such as originalfirstPrice and
 * firstPreviusPrice must match the JSON exactly.
 */
data class Price(
    @SerializedName("discountRatio")
    val discountRatio: String?,
    @SerializedName("firstPrice")
    var firstPrice: String?,
    @SerializedName("installmentPrice")
    val installmentPrice: String?,
    @SerializedName("originalInstallmentPrice")
    val originalInstallmentPrice: Double?,
    @SerializedName("originalfirstPrice")
    val originalfirstPrice: Double?,
    @SerializedName("originalPrice")
    val originalPrice: Double?,
    @SerializedName("regionId")
    val regionId: Int?,
    @SerializedName("regionTaxId")
    val regionTaxId: Int?,
    @SerializedName("taxIncluded")
    val taxIncluded: Boolean?,
    @SerializedName("taxRatio")
    val taxRatio: String?,
    @SerializedName("taxTypeId")
    val taxTypeId: Int?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("firstPreviusPrice")
    val firstPreviusPrice: String?,
    @SerializedName("isFppVisible")
    var isFppVisible: Boolean?
): Serializable
