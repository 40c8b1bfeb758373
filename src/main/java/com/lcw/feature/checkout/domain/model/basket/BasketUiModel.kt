/*
 * Bundles a shopping cart, its item count, gift box data and a status code into one Parcelable,
 * with statusCode set to 0 when the caller gives none.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class BasketUiModel(
    val shoppingCart: ShoppingCartUiModel,
    val shoppingCartItemCount: Int,
    val giftBoxData: GiftBoxDataUiModel,
    val statusCode: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The cart and gift box write their fields straight into this parcel with no header, so
        // the reader must take them in this exact order.
        shoppingCart.writeToParcel(parcel, flags)
        parcel.writeInt(shoppingCartItemCount)
        giftBoxData.writeToParcel(parcel, flags)
        parcel.writeInt(statusCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketUiModel> = ModelParcelCreator(12)
    }
}
