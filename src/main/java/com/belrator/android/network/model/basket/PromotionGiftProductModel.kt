/*
 * Wraps an optional list of gift products with two optional messages, and is Serializable so the
 * whole model can be passed as one object.
 */
package com.belrator.android.network.model.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * SerializedName fixes each JSON key, so renaming a property keeps the wire format.
 */
data class PromotionGiftProductModel(
    @SerializedName("promotionGiftProducts") val promotionGiftProducts: ArrayList<PromotionGiftProducts>?,
    @SerializedName("promotionGiftProductHygieneMessage") val promotionGiftProductHygieneMessage: String?,
    @SerializedName("promotionGiftProductSelectionInfoMessage") val promotionGiftProductSelectionInfoMessage: String?
) : Serializable
