/*
 * Holds one collection's display data as a single immutable value; @Parcelize generates the
 * Parcelable code, so it can pass between Android components.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCollectionsUiModel(
    val isEditable:Boolean,
    val collectionName: String,
    val totalOptionsCount: Int,
    val collectionId: String,
    val collectionOptionList: List<OptionUiModel>,
    val shareUrl: String,
    val encodedShareUrl: String
) : Parcelable
