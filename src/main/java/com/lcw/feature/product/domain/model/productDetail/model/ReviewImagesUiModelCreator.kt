/*
 * Rebuilds a ReviewImagesUiModel from a Parcel in the order writeToParcel used: a size and then
 * elements for images, the same for imageList, and then the two trailing ints.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import textunit.LayoutInflaterUtils
import java.util.ArrayList

class ReviewImagesUiModelCreator : Parcelable.Creator<ReviewImagesUiModel> {
    override fun createFromParcel(parcel: Parcel): ReviewImagesUiModel {
        val imagesSize = parcel.readInt()
        val images = ArrayList<Parcelable>(imagesSize)
        var index = 0
        // The loop stops only when the returned index equals imagesSize. A size of 0 skips the
        // loop and leaves images empty.
        while (index != imagesSize) {
            index = LayoutInflaterUtils.readParcelableInto(ReviewImagesUiModel::class.java, parcel, images, index, 1)
        }
        val imageListSize = parcel.readInt()
        val imageList = ArrayList<AllPhotoSeeMoreUiModel.ImageUiModel>(imageListSize)
        index = 0
        while (index != imageListSize) {
            index = org.bouncycastle.jcajce.provider.digest.a.d(
                AllPhotoSeeMoreUiModel.ImageUiModel.CREATOR, parcel, imageList, index, 1
            )
        }
        return ReviewImagesUiModel(
            images = images,
            imageList = imageList,
            isLastPage = parcel.readInt() != 0,
            totalItemCount = parcel.readInt()
        )
    }
    override fun newArray(size: Int) = arrayOfNulls<ReviewImagesUiModel>(size)
}
