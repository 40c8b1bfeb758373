/*
 * Holds a sender's name, email, phone number, info message, icon URL and two resend flags. Every
 * property has a default, so an instance can be built empty. It is parceled as five strings
 * followed by two ints.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class PriteRixModelUiModel(
    val senderFullName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val priteRixInfoMessage: String = "",
    val iconUrl: String = "",
    val isActiveReSend: Boolean = false,
    val isReSendCompleted: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriteRixModelUiModel> = object : Parcelable.Creator<PriteRixModelUiModel> {
            // Strings fall back to empty, which matches the constructor defaults. Any nonzero int
            // reads as true, so the values written by writeToParcel come back unchanged. The two
            // flags must be read in the order they were written, isActiveReSend before
            // isReSendCompleted.
            override fun createFromParcel(parcel: Parcel): PriteRixModelUiModel = PriteRixModelUiModel(
                senderFullName = parcel.readString()?:"",
                email = parcel.readString()?:"",
                phoneNumber = parcel.readString()?:"",
                priteRixInfoMessage = parcel.readString()?:"",
                iconUrl = parcel.readString()?:"",
                isActiveReSend = parcel.readInt() != 0,
                isReSendCompleted = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PriteRixModelUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(senderFullName)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(priteRixInfoMessage)
        dest.writeString(iconUrl)
        // Booleans are stored as 1 or 0
        dest.writeInt(if (isActiveReSend) 1 else 0)
        dest.writeInt(if (isReSendCompleted) 1 else 0)
    }
}
