/*
 * Models the three kinds of cell in an evaluation image list. Each kind carries an
 * EvaluationViewType, so a list can hold mixed cells and pick a layout per item.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.graphics.Bitmap
import android.os.Parcelable
import comment.ui.EvaluationViewType
import kotlinx.parcelize.Parcelize

sealed class ProductEvaluationImageUiModel : Parcelable {
    /**
     * This is the only kind with an upload flag, which defaults to false; viewType defaults to
     * IMAGE_ONLY.
     */
    @Parcelize
    data class ImageOnly(
        val imageBitmap: Bitmap?,
        val imageBase64: String,
        val imageUrl: String = "",
        val imageId: Int,
        val isUploaded: Boolean = false,
        val viewType: EvaluationViewType = EvaluationViewType.IMAGE_ONLY
    ) : ProductEvaluationImageUiModel()

    /**
     * Carries the same image data as ImageOnly, with no upload flag and no defaults.
     */
    @Parcelize
    data class ImageWithAddButton(
        val imageBitmap: Bitmap?,
        val imageBase64: String,
        val imageUrl: String,
        val imageId: Int,
        val viewType: EvaluationViewType
    ) : ProductEvaluationImageUiModel()

    /**
     * Carries no image at all, only its view type.
     */
    @Parcelize
    data class Placeholder(
        val viewType: EvaluationViewType
    ) : ProductEvaluationImageUiModel()
}
