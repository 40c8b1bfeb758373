/*
 * Rebuilds a Placeholder from a Parcel by reading one string, the enum name of its view type.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcel
import android.os.Parcelable
import comment.ui.EvaluationViewType

class ProductEvaluationPlaceholderCreator : Parcelable.Creator<ProductEvaluationImageUiModel.Placeholder> {

    override fun createFromParcel(parcel: Parcel): ProductEvaluationImageUiModel.Placeholder =
        ProductEvaluationImageUiModel.Placeholder(
            viewType = EvaluationViewType.valueOf(parcel.readString()!!)
        )

    override fun newArray(size: Int): Array<ProductEvaluationImageUiModel.Placeholder?> = arrayOfNulls(size)
}
