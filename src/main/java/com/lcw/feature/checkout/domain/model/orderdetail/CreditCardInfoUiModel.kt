/*
 * Carries the card type name, installment text, card number and image URL shown for a payment, and
 * parcels them by hand as four strings in declaration order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class CreditCardInfoUiModel(
    val creditCardTypeName: String,
    val installmentsText: String,
    val creditCardNumber: String,
    val creditCardImageUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardInfoUiModel> = object : Parcelable.Creator<CreditCardInfoUiModel> {
            // Values are matched by position only, so swapping two reads or writes would silently
            // swap values such as the card number and image URL instead of failing.
            override fun createFromParcel(parcel: Parcel): CreditCardInfoUiModel = CreditCardInfoUiModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
            )

            override fun newArray(size: Int): Array<CreditCardInfoUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creditCardTypeName)
        dest.writeString(installmentsText)
        dest.writeString(creditCardNumber)
        dest.writeString(creditCardImageUrl)
    }
}
