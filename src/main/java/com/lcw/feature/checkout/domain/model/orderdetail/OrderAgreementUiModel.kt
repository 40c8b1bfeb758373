/*
 * Holds one agreement's name, content type and two content strings, and parcels them as four
 * strings written and read in declaration order.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcel
import android.os.Parcelable

data class OrderAgreementUiModel(
    val contentBytes: String,
    val content: String,
    val name: String,
    val contentType: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderAgreementUiModel> = object : Parcelable.Creator<OrderAgreementUiModel> {
            // The reads must follow writeToParcel's order of contentBytes, content, name and
            // contentType, and a null string comes back as empty.
            override fun createFromParcel(parcel: Parcel): OrderAgreementUiModel = OrderAgreementUiModel(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int): Array<OrderAgreementUiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentBytes)
        dest.writeString(content)
        dest.writeString(name)
        dest.writeString(contentType)
    }
}
