/*
 * Holds one neighborhood entry with the street id, its own id, its name and a selection flag,
 * written to a Parcel in that order.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

public data class NeighborhoodUiModel(
    public val streetId: Long,
    public val id: Long,
    public val name: String,
    public val selected: Boolean,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(streetId)
        dest.writeLong(id)
        dest.writeString(name)
        // The selected flag is stored as 1 or 0, so the entry's selection state is kept when it is
        // rebuilt.
        dest.writeInt(if (selected) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<NeighborhoodUiModel> = ModelCreator(20)
    }
}
