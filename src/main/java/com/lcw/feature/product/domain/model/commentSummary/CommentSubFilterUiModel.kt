/*
 * Parcelable comment sub-filter holding a name, an item count, a selection flag and a size search
 * string.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentSubFilterUiModel(
    val name: String,
    val itemCount: Int,
    val selected: Boolean,
    val sizeSearch: String,
) : Parcelable
