package com.lcw.feature.checkout.presentation.address.addaddress.model

import android.os.Parcel
import android.os.Parcelable
import app.checkout.returnpayment.ParcelableModelCreator

/** Which header the add-address screen shows. Travels by constant name (kind 3 of its creator). */
enum class AddAddressHeaderType : Parcelable {
    DEFAULT,
    BUY_FOR_ME;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableModelCreator<AddAddressHeaderType>(3)
    }
}
