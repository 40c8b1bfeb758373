/*
 * Wraps one ProductFavoriteCounterModelUiModel in a Parcelable value, like
 * AddOrRemoveFavoriteUiModel's data wrapper.
 */
package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductFavoriteCountUiModel(
    val data: ProductFavoriteCounterModelUiModel,
) : Parcelable
