/*
 * Holds two phone numbers with a title and a cancel label, parcelled as four strings in
 * declaration order.
 */
package com.lcw.feature.checkout.presentation.model.contactphone

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.UniversalParcelCreator

data class ContactPhoneUiModel(
    val firstPhoneNumber: String,
    val secondPhoneNumber: String,
    val title: String,
    val cancel: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All four fields are strings, so swapping two writes here would silently swap those
        // fields when they are read back.
        dest.writeString(firstPhoneNumber)
        dest.writeString(secondPhoneNumber)
        dest.writeString(title)
        dest.writeString(cancel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactPhoneUiModel> = UniversalParcelCreator(10)
    }
}
