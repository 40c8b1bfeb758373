/*
 * Parcelable city entry written as cityId, id, name and selected in that fixed order, with the
 * boolean as 1 or 0, so a reader must take the fields back in the same order.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class CityUiModel(

    val cityId: Long,

    val id: Long,

    val name: String,

    val selected: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(cityId)
        writeLong(id)
        writeString(name)
        writeInt(if (selected) 1 else 0)
    }

    companion object {
        @Suppress("UNUSED", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CityUiModel> =
            ModelCreator<CityUiModel>(9)
    }
}
