/*
 * Parcelable record of one comment image: its status code, URL, id, time strings and an optional
 * decoded Bitmap.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentImagesUiModel(
    val status: Int,
    val imageUrl: String,
    val imageId: Long,
    val updateTime: String,
    val createTime: String,
    val imageBitmap: Bitmap?,
) : Parcelable
