/*
 * Parcelable holder for a list of location entries whose parcel form is the list size followed by
 * each entry in list order.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class AddressEntityUiModel(

    val locationEntityList: ArrayList<LocationEntityUiModel>

) : Parcelable {

    /** The picked entries under the name the address forms' merged lambdas read them by. */
    val items: ArrayList<LocationEntityUiModel> get() = locationEntityList

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The count comes first so a reader knows how many entries follow, and an empty list
        // writes only 0.
        writeInt(locationEntityList.size)
        locationEntityList.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @Suppress("UNUSED", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AddressEntityUiModel> =
            ModelCreator<AddressEntityUiModel>(6)
    }
}
