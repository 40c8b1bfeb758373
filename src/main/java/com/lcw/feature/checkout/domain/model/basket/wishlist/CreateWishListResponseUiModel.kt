/*
 * Carries the outcome of creating a wish list and writes it to a Parcel as one flat sequence: the
 * nested model's fields, then the URL, then the message list.
 */
package com.lcw.feature.checkout.domain.model.basket.wishlist

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.ParcelableModelCreator

data class CreateWishListResponseUiModel(
    val createWishList : CreateWishListUiModel,
    val wishListUrl : String,
    val infoMessages : ArrayList<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateWishListResponseUiModel> =
            ParcelableModelCreator(25)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested model's fields go in inline with no marker, so this write must stay first.
        createWishList.writeToParcel(dest, flags)
        dest.writeString(wishListUrl)
        dest.writeStringList(infoMessages)
    }
}
