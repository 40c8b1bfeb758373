/*
 * Carries a titled widget of suggested products together with a count, and writes all three into
 * one Parcel.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class CartSuggestionsUiModel(
    val widgetTitle: String,
    val productList: List<Parcelable>,
    val count: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetTitle)
        parcel.writeInt(productList.size)
        // writeParcelable stores each product's class name with it, so the list may mix product
        // types; count is separate from the list size, so 3 products with count 10 give title, 3,
        // three products, 10.
        for (product in productList) {
            parcel.writeParcelable(product, flags)
        }
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartSuggestionsUiModel> = ModelParcelCreator(13)
    }
}
