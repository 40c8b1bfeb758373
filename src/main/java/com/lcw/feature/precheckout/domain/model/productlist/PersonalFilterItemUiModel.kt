/*
 * Parcels a personal filter entry as its name, its image URL, the filter count and then each
 * filter.
 */
package com.lcw.feature.precheckout.domain.model.productlist

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class PersonalFilterItemUiModel(
    val filterName: String,
    val imageUrl: String,
    val filters: ArrayList<Parcelable>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterName)
        dest.writeString(imageUrl)
        dest.writeInt(filters.size)
        filters.forEach {
            // writeParcelable also records each item's class name, so filters of mixed types can
            // be told apart when they are read.
            dest.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator<PersonalFilterItemUiModel>(3)
    }
}
