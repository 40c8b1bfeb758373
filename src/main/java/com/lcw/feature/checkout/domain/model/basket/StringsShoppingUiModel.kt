/*
 * Wraps a single shopping-cart info string so it can travel in a Parcel. The Parcel constructor
 * reads back exactly the one string that writeToParcel writes, and CREATOR delegates to that
 * constructor. Its !! holds because the written property is a non-null String.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable

data class StringsShoppingUiModel(
    val shoppingCartInfo: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shoppingCartInfo)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringsShoppingUiModel> = object : Parcelable.Creator<StringsShoppingUiModel> {
            override fun createFromParcel(parcel: Parcel): StringsShoppingUiModel = StringsShoppingUiModel(parcel)

            override fun newArray(size: Int): Array<StringsShoppingUiModel?> = arrayOfNulls(size)
        }
    }
}
