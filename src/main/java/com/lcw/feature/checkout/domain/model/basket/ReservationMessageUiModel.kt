/*
 * Pairs a message with a label and parcels them as two strings, message first.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class ReservationMessageUiModel(
    val message: String,
    val label: String
) : Parcelable {
    /**
     * The no-argument constructor yields an instance whose message and label are both empty
     * strings.
     */
    constructor() : this("", "")

    companion object {
        @field:JvmField
        val CREATOR = ModelParcelCreator<ReservationMessageUiModel>(24)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.message)
        dest.writeString(this.label)
    }
}
