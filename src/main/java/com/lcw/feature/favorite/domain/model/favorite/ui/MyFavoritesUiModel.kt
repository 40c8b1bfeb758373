/*
 * Parcelable favorite-state result: whether it is favourited, the list's item count and an
 * exceeded flag.
 */
package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyFavoritesUiModel(
    val favourited: Boolean,
    val favListItemCount: Int,
    val favouriteCountExceeded: Boolean
) : Parcelable
