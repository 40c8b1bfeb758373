/*
 * Holds a result code and a message, with no defaults; it is parcelable through @Parcelize.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsertUpdateCommentResponseUiModel (
    val code: Int,
    val message: String
) : Parcelable
