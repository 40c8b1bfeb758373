/*
 * Wraps a single MyFavoritesUiModel so it can be parceled as one value.
 */
package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddOrRemoveFavoriteUiModel(
    val data: MyFavoritesUiModel,
) : Parcelable
