/*
 * Holds a type, an icon URL and a title as strings, and flattens them into an Android Parcel and
 * back.
 */
package com.lcw.feature.precheckout.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SearchItemUiModel(
    val type: String,
    val iconUrl: String,
    val title: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchItemUiModel> = object : Parcelable.Creator<SearchItemUiModel> {
            override fun createFromParcel(source: Parcel): SearchItemUiModel = SearchItemUiModel(source)
            override fun newArray(size: Int): Array<SearchItemUiModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. A null read becomes "", so
     * the non-null fields always hold a value.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString().orEmpty(),
        iconUrl = parcel.readString().orEmpty(),
        title = parcel.readString().orEmpty()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(iconUrl)
        dest.writeString(title)
    }
}
