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
     * Only selected and the three flags are written. address and mode are not, so they come back
     * null after a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeValue(selectionFlag)
        parcel.writeValue(deliveryFlag)
        parcel.writeValue(countyFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditAddressBearer> {
        override fun createFromParcel(parcel: Parcel): EditAddressBearer {
            val addressBearer = EditAddressBearer()
            with(addressBearer) {
                // Reads must match the write order: selected as a byte, then selectionFlag,
                // deliveryFlag, countyFlag. writeValue keeps nulls, so each flag may come back
                // null.
                selected = parcel.readByte() != 0.toByte()
                selectionFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                deliveryFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                countyFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            }

            return addressBearer
        }

        override fun newArray(size: Int): Array<EditAddressBearer?> {
            return arrayOfNulls(size)
        }
    }
}
