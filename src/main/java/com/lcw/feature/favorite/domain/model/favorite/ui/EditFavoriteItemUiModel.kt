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
) : Parcelable
