/*
 * Holds the favorite counter as a String, so no number formatting happens here.
 */
package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductFavoriteCounterModelUiModel(
    val counter: String,
) : Parcelable
