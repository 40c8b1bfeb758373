/*
 * Carries the title, description, icon and card number for refund card info as four Parcel strings
 * written in declaration order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

data class RefundCreditCardInfoUiModel(
    val title: String,
    val description: String,
    val icon: String,
    val creditCardNumber: String
) : Parcelable {
    companion object {
        // Shared creator; the index selects the model it builds
        @JvmField
        val CREATOR: Parcelable.Creator<RefundCreditCardInfoUiModel> = ParcelCreator(29)
    }

    /**
     * RefundOptionUiModel calls this mid-stream, so these four strings sit inline between its
     * choice flag and its last list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(creditCardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
