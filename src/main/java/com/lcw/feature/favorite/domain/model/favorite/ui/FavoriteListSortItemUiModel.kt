/*
 * One sort entry as a Parcelable value; isSelected and isActive are separate flags that this class
 * never links.
 */
package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteListSortItemUiModel(
    val name: String,
    val key: String,
    val value: String,
    val id: Long,
    val isSelected: Boolean,
    val isActive: Boolean,
) : Parcelable
