/*
 * Carries a supplier's numeric id and six text fields, parcelled for the ProductUiModelCreator in
 * CREATOR.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class SupplierUiModel(
    val id: Long,
    val partyName: String,
    val partyTitle: String,
    val modelCode: String,
    val storeName: String,
    val fullAddress: String,
    val email: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<SupplierUiModel>(25)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id goes first as a long, so the reader must start with readLong before the six
        // strings that follow in declaration order.
        parcel.writeLong(id)
        parcel.writeString(partyName)
        parcel.writeString(partyTitle)
        parcel.writeString(modelCode)
        parcel.writeString(storeName)
        parcel.writeString(fullAddress)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0
}
