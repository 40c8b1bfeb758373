package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * promotionProductDetails cannot be null, but nothing here stops it from being empty.
 */
@Parcelize
data class PromotionGiftProductsUiModel(
    val imageUrl: String,
    val optionName: String,
    val brandPropertyDescription: String,
    val optionId: Long,
    val modelId: Long,
    val promotionProductDetails: ArrayList<PromotionProductDetailsUiModel>
) : Parcelable {
    /** The row's identity as the basket's comparator reads it: the option. */
    val id: Long
        get() = optionId
}
