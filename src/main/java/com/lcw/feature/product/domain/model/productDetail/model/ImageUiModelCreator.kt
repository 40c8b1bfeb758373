package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ViewType

/** Reads an all-photos image in the order ImageUiModel.writeToParcel writes it. */
class ImageUiModelCreator : Parcelable.Creator<AllPhotoSeeMoreUiModel.ImageUiModel?> {
    override fun createFromParcel(parcel: Parcel): AllPhotoSeeMoreUiModel.ImageUiModel {
        return AllPhotoSeeMoreUiModel.ImageUiModel(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            ViewType.valueOf(parcel.readString()!!),
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<AllPhotoSeeMoreUiModel.ImageUiModel>(size)
}
