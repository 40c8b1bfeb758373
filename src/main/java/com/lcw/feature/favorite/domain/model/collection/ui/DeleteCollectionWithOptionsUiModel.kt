/*
 * Parcelable UI result that holds the Boolean outcome of a collection deletion.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteCollectionWithOptionsUiModel(
    val collectionDeletionResult: Boolean
) : Parcelable
