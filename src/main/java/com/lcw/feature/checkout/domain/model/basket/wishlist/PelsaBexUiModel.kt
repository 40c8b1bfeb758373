/*
 * Groups cart products, addresses and thank-you notes, and writes each list to a Parcel in turn,
 * with every item writing itself through its own writeToParcel.
 */
package com.lcw.feature.checkout.domain.model.basket.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import parcel.creators.ParcelableModelCreator

data class PelsaBexUiModel(
    val shoppingCart: ArrayList<ProductsPelsaBexUiModel>,
    val address: ArrayList<AddressUiModel>,
    val thankYouNotes: ArrayList<ThankYouNoteUiModel>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelsaBexUiModel> =
            ParcelableModelCreator(24)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by its items
        dest.writeInt(shoppingCart.size)
        // For 2 products, 0 addresses and 1 note, the stream is 2, two product records, 0, 1, then
        // one note record; an empty list writes only its 0.
        shoppingCart.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(address.size)
        address.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(thankYouNotes.size)
        thankYouNotes.forEach { it.writeToParcel(dest, flags) }
    }
}
