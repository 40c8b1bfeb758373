/*
 * Carries four supplier identity strings, parcels them in declaration order and exposes them again
 * under alias names that are computed on each access.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class SupplierInfoUiModel(
    val partyName: String,
    val mersisNo: String,
    val taxNo: String,
    val cityName: String
) : Parcelable {
    /**
     * The no-argument form sets all four strings to empty.
     */
    constructor() : this("", "", "", "")

    // The same values under the names the supplier sheet (ViewActionHandler's kind 0) reads.
    val companyName: String get() = partyName
    val mersisNumber: String get() = mersisNo
    val taxIdentityNumber: String get() = taxNo
    val city: String get() = cityName

    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<SupplierInfoUiModel>(24)
    }

    /**
     * The aliases are not written; only these four strings go out, and the reader has to repeat
     * their order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partyName)
        parcel.writeString(mersisNo)
        parcel.writeString(taxNo)
        parcel.writeString(cityName)
    }

    override fun describeContents(): Int = 0
}
