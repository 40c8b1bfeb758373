/*
 * Describes one product line and writes it to a Parcel as long, string, long, int, long, in
 * declaration order.
 */
package com.lcw.feature.checkout.domain.model.basket.wishlist

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.ParcelableModelCreator

data class ProductsPelsaBexUiModel(
    val optionId: Long,
    val image: String,
    val productId: Long,
    val quantity: Int,
    val channelId: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsPelsaBexUiModel> =
            ParcelableModelCreator(27)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering these writes changes the layout that any reader must follow field by field.
        dest.writeLong(optionId)
        dest.writeString(image)
        dest.writeLong(productId)
        dest.writeInt(quantity)
        dest.writeLong(channelId)
    }
}
