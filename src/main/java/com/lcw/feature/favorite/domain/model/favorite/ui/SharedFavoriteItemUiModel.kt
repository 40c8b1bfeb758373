/*
 * Parcelable shared-favorites payload; optionIdList may be null, and each product entry may be
 * null.
 */
package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SharedFavoriteItemUiModel(
    val itemCount: Int,
    val optionIdList: List<Long>?,
    val productItemList: List<ProductUiModel?>
) : Parcelable
