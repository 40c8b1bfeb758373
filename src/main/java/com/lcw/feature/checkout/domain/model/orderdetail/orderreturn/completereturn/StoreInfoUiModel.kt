/*
 * Parcels a store's name, address and phone as three strings in that fixed order.
 * CompleteReturnUiModel writes and reads them inline within its own parcel.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn

import android.os.Parcel
import android.os.Parcelable

data class StoreInfoUiModel(
    val storeName: String,
    val storeAddress: String,
    val storePhone: String
) : Parcelable {
    /**
     * Gives a model whose three fields are all empty strings.
     */
    constructor() : this("", "", "")
    /**
     * A null string read back becomes "", so an instance rebuilt from a parcel never holds nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeName)
        parcel.writeString(storeAddress)
        parcel.writeString(storePhone)
    }

    companion object CREATOR : Parcelable.Creator<StoreInfoUiModel> {
        override fun createFromParcel(parcel: Parcel): StoreInfoUiModel {
            return StoreInfoUiModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreInfoUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
