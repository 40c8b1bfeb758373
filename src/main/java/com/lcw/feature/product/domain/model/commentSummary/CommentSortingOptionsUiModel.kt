/*
 * Parcelable sort choice for comments: a numeric id, key and value strings, and a display title.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentSortingOptionsUiModel(
    val sortId: Long,
    val sortKey: String,
    val sortValue: String,
    val title: String,
) : Parcelable
