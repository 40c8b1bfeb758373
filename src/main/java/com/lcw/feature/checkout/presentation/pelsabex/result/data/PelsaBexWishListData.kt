/*
 * Carries an optional address id, an optional thank-you note and a product list across a Parcel.
 * writeToParcel and CREATOR handle the fields in the same order, so a change to one must be
 * mirrored in the other.
 */
package com.lcw.feature.checkout.presentation.pelsabex.result.data

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel

data class PelsaBexWishListData(
    val addressId: Long?,
    val thankYouNote: ThankYouNoteUiModel?,
    val products: ArrayList<Parcelable>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag is written first: 0 for a null id, otherwise 1 followed by the long. For
        // example, id 42 writes 1 and then 42.
        if (addressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(addressId)
        }
        dest.writeParcelable(thankYouNote, flags)
        // The count prefix lets createFromParcel size the list and read exactly that many
        // products. For example, two products write 2 and then both products.
        dest.writeInt(products.size)
        for (product in products) {
            dest.writeParcelable(product, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelsaBexWishListData> = object : Parcelable.Creator<PelsaBexWishListData> {
            override fun createFromParcel(parcel: Parcel): PelsaBexWishListData {
                val addressId = if (parcel.readInt() == 0) null else parcel.readLong()
                val thankYouNote = parcel.readParcelable<ThankYouNoteUiModel>(ThankYouNoteUiModel::class.java.classLoader)
                val size = parcel.readInt()
                val products = ArrayList<Parcelable>(size)
                repeat(size) {
                    // Each product must read back non-null, or !! throws. Products are loaded with
                    // this class's class loader.
                    products.add(parcel.readParcelable<Parcelable>(PelsaBexWishListData::class.java.classLoader)!!)
                }
                return PelsaBexWishListData(
                    addressId = addressId,
                    thankYouNote = thankYouNote,
                    products = products
                )
            }

            override fun newArray(size: Int): Array<PelsaBexWishListData?> = arrayOfNulls(size)
        }
    }
}
