/*
 * Bundles the body-size texts and statements shown for a product as a Parcelable whose writer and
 * Parcel constructor share one field order.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class SecondUiModel(
    val bodySizeTitle: String,
    val bodySizeContent: String,
    val notExistStatement: String,
    val reminderInfo: String?,
    val notExistStatementBold: String?,
) : Parcelable {
    
    /**
     * The last two strings are nullable, so they are read without !!; a null written by
     * writeString comes back as null from readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bodySizeTitle)
        parcel.writeString(bodySizeContent)
        parcel.writeString(notExistStatement)
        parcel.writeString(reminderInfo)
        parcel.writeString(notExistStatementBold)
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<SecondUiModel> {
        override fun createFromParcel(parcel: Parcel): SecondUiModel = SecondUiModel(parcel)
        override fun newArray(size: Int): Array<SecondUiModel?> = arrayOfNulls(size)
    }
}
