package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Prices are preformatted strings; isSelected is immutable, so toggle through copy().
 */
@Parcelize
data class EditFavoriteItemUiModel(
    val modelId: Long,
    val optionId: Long,
    val optionRef: Long,
    val supplierId: Long,
    val title: String,
    val price: String,
    val discountedPrice: String,
    val imageUrl: String,
    val isSelected: Boolean
) : Parcelable {
    /** The product's id under the name the removal request takes (the model's id, as the product cards keep it). */
    val productId: Long get() = modelId

    /** The option under the name the collection request takes: its id as text. */
    val optionCode: String get() = optionId.toString()
}
