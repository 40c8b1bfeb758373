/*
 * Carries seven string fields for a posted request and writes them to a Parcel one after another.
 * The Parcel constructor reads them back by position, so any reorder on one side has to be
 * mirrored on the other.
 */
package com.lcw.feature.checkout.domain.model.checkout.creditcard

import android.os.Parcel
import android.os.Parcelable

data class RequestBodyUiModel(
    val amount: String,
    val authorization: String,
    val currency: String,
    val merchantId: String,
    val redirectUrl: String,
    val referenceNo: String,
    val terminalId: String,
) : Parcelable {
    /**
     * Each read maps a null string to empty, so a field written as null comes back as an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * No length or tag is written for any field; this order alone ties each value to its field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(authorization)
        parcel.writeString(currency)
        parcel.writeString(merchantId)
        parcel.writeString(redirectUrl)
        parcel.writeString(referenceNo)
        parcel.writeString(terminalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestBodyUiModel> {
        override fun createFromParcel(parcel: Parcel): RequestBodyUiModel {
            return RequestBodyUiModel(parcel)
        }

        override fun newArray(size: Int): Array<RequestBodyUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
