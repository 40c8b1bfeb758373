/*
 * Serializes three text-style flags into a Parcel, each written as an int.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class FontUiModel(
    val isBoldText: Boolean,
    val isNewText: Boolean,
    val isDiscounted: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Boolean is stored as 1 for true and 0 for false: bold, not new and discounted writes
        // 1, 0, 1, and a reader must map them back in this order.
        dest.writeInt(if (isBoldText) 1 else 0)
        dest.writeInt(if (isNewText) 1 else 0)
        dest.writeInt(if (isDiscounted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<FontUiModel>(21)
    }
}
