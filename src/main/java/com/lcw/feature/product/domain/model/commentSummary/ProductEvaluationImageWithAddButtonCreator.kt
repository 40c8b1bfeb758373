/*
 * Rebuilds an ImageWithAddButton from a Parcel by reading five values in a fixed order: a nullable
 * bitmap, then a base64 string, a URL string, an int id and an enum name.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcel
import android.os.Parcelable
import comment.ui.EvaluationViewType

class ProductEvaluationImageWithAddButtonCreator : Parcelable.Creator<ProductEvaluationImageUiModel.ImageWithAddButton> {

    override fun createFromParcel(parcel: Parcel): ProductEvaluationImageUiModel.ImageWithAddButton =
        ProductEvaluationImageUiModel.ImageWithAddButton(
            imageBitmap = parcel.readParcelable(ProductEvaluationImageUiModel.ImageWithAddButton::class.java.classLoader),
            imageBase64 = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            imageId = parcel.readInt(),
            viewType = EvaluationViewType.valueOf(parcel.readString()!!)
        )

    override fun newArray(size: Int): Array<ProductEvaluationImageUiModel.ImageWithAddButton?> = arrayOfNulls(size)
}
