package com.belrator.android.ui.profile.editaddress

import addressmode.AddressMode
import android.os.Parcel
import android.os.Parcelable
import com.belrator.android.network.model.address.Address
import java.io.Serializable

class EditAddressBearer() : Serializable, Parcelable{
    var address: Address? = null
    var mode: AddressMode? = null
    var selected = false
    var selectionFlag: Boolean? = false
    var deliveryFlag: Boolean? = false
    var countyFlag: Boolean? = false

    /**
     * Writes selected, the three flags, then address. mode is not written: it is the host
     * activity (EditAddressActivity sets it to itself), so it comes back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeValue(selectionFlag)
        parcel.writeValue(deliveryFlag)
        parcel.writeValue(countyFlag)
        parcel.writeValue(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditAddressBearer> {
        override fun createFromParcel(parcel: Parcel): EditAddressBearer {
            val addressBearer = EditAddressBearer()
            with(addressBearer) {
                // Reads must match the write order: selected as a byte, then selectionFlag,
                // deliveryFlag, countyFlag, address. writeValue keeps nulls, so each of these
                // may come back null.
                selected = parcel.readByte() != 0.toByte()
                selectionFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                deliveryFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                countyFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                address = parcel.readValue(Address::class.java.classLoader) as? Address
            }

            return addressBearer
        }

        override fun newArray(size: Int): Array<EditAddressBearer?> {
            return arrayOfNulls(size)
        }
    }
}
