/*
 * Parcelable pair of shipping and billing address lists, with shipping written first as a count
 * and its entries and billing after it.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class CustomerAddressUiModel(

    val shippingAddressList: List<AddressUiModel>,

    val billingAddressList: List<AddressUiModel>?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(shippingAddressList.size)
        shippingAddressList.forEach { it.writeToParcel(this, flags) }
        // A null billing list writes a single 0, unlike an empty one, which writes 1 and then a
        // count of 0.
        if (billingAddressList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(billingAddressList.size)
            billingAddressList.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @Suppress("UNUSED", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerAddressUiModel> =
            ModelCreator<CustomerAddressUiModel>(12)
    }
}
