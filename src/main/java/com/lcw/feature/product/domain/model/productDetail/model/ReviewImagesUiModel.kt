/*
 * Carries one page of review images as two lists plus paging state, and writes them to a Parcel
 * for ReviewImagesUiModelCreator to rebuild. Elements of images go through writeParcelable, while
 * elements of imageList go through their own writeToParcel, so the two lists are laid out
 * differently in the parcel.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewImagesUiModel(
    val images: List<Parcelable>,
    val imageList: List<AllPhotoSeeMoreUiModel.ImageUiModel>,
    val isLastPage: Boolean,
    val totalItemCount: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val imagesIterator = org.bouncycastle.jcajce.provider.digest.a.r(images, dest)
        while (imagesIterator.hasNext()) {
            dest.writeParcelable(imagesIterator.next() as Parcelable, flags)
        }
        val imageListIterator = org.bouncycastle.jcajce.provider.digest.a.r(imageList, dest)
        while (imageListIterator.hasNext()) {
            (imageListIterator.next() as AllPhotoSeeMoreUiModel.ImageUiModel).writeToParcel(dest, flags)
        }
        // These two ints are written last, in the same order the creator reads them.
        dest.writeInt(if (isLastPage) 1 else 0)
        dest.writeInt(totalItemCount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewImagesUiModel> = ReviewImagesUiModelCreator()
    }
}
