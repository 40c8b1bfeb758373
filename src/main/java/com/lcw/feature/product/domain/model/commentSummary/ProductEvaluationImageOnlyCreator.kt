/*
 * Rebuilds an ImageOnly from a Parcel in a fixed order: bitmap, base64 string, URL string, int id,
 * upload flag and enum name.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcel
import android.os.Parcelable
import comment.ui.EvaluationViewType

class ProductEvaluationImageOnlyCreator : Parcelable.Creator<ProductEvaluationImageUiModel.ImageOnly> {
    override fun createFromParcel(parcel: Parcel): ProductEvaluationImageUiModel.ImageOnly {
        return ProductEvaluationImageUiModel.ImageOnly(
            imageBitmap = parcel.readParcelable(ProductEvaluationImageUiModel.ImageOnly::class.java.classLoader),
            imageBase64 = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            imageId = parcel.readInt(),
            isUploaded = parcel.readInt() != 0,
            viewType = EvaluationViewType.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<ProductEvaluationImageUiModel.ImageOnly?> {
        return arrayOfNulls(size)
    }
}
