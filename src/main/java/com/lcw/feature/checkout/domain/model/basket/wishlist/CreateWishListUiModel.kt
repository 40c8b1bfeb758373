/*
 * Holds a wish list creation message and id, and writes them to a Parcel as two strings in
 * declaration order.
 */
package com.lcw.feature.checkout.domain.model.basket.wishlist

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.ParcelableModelCreator

data class CreateWishListUiModel(
    val message: String,
    val wishListId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateWishListUiModel> =
            ParcelableModelCreator(26)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel values are positional, so reading back must take message before wishListId.
        dest.writeString(message)
        dest.writeString(wishListId)
    }
}
