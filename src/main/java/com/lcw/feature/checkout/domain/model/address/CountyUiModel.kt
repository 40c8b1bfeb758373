/*
 * Parcelable county entry written as countyId, id, name and selected in fixed order.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class CountyUiModel(

    val countyId: Long?,

    val id: Long,

    val name: String,

    val selected: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The nullable countyId gets a presence flag: null writes only 0, while 42 writes 1 and
        // then 42, so a reader checks the flag before reading a long.
        if (countyId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(countyId)
        }
        writeLong(id)
        writeString(name)
        writeInt(if (selected) 1 else 0)
    }

    companion object {
        @Suppress("UNUSED", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CountyUiModel> =
            ModelCreator<CountyUiModel>(11)
    }
}
