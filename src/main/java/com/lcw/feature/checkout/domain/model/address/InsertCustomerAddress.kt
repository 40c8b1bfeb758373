/*
 * Wraps a single address for insertion and parcels it by letting the address write its own fields
 * directly, with no marker or header of its own.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

public data class InsertCustomerAddress(
    public val address: AddressUiModel,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        address.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InsertCustomerAddress> = ModelCreator(18)
    }
}
