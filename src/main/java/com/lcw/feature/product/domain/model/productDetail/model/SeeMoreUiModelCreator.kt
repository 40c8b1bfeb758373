/*
 * Rebuilds a SeeMoreUiModel by reading a string, a ViewType name, a string and a long from a
 * Parcel, in that order.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ViewType

class SeeMoreUiModelCreator : Parcelable.Creator<AllPhotoSeeMoreUiModel.SeeMoreUiModel> {
    override fun createFromParcel(parcel: Parcel): AllPhotoSeeMoreUiModel.SeeMoreUiModel {
        return AllPhotoSeeMoreUiModel.SeeMoreUiModel(
            parcel.readString()!!,
            ViewType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readLong()
        )
    }
    override fun newArray(size: Int) = arrayOfNulls<AllPhotoSeeMoreUiModel.SeeMoreUiModel>(size)
}
