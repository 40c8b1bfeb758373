/*
 * Carries the supplier description texts as seven strings and parcels them for the
 * ProductUiModelCreator in CREATOR. Read-only aliases expose some of them under other names.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class SupplierDescriptionUiModel(
    val supplierName: String,
    val supplierAddress: String,
    val supplierEmail: String,
    val supplierPartyTitle: String,
    val bulletPoint: String,
    val seeMoreInfo: String,
    val seeLessInfo: String
) : Parcelable {
    /**
     * The no-argument form gives all seven fields as empty strings.
     */
    constructor() : this("", "", "", "", "", "", "")

    // The names SupplierInfoAdapter shows the supplier by.
    val address: String get() = supplierAddress
    val email: String get() = supplierEmail
    val title: String get() = supplierPartyTitle
    val showMoreText: String get() = seeMoreInfo
    val showLessText: String get() = seeLessInfo

    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<SupplierDescriptionUiModel>(23)
    }

    /**
     * Only the seven constructor strings are written, in declaration order; the aliases are
     * derived from them, hold no state and, being declared in the body, take no part in equals or
     * toString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(supplierName)
        parcel.writeString(supplierAddress)
        parcel.writeString(supplierEmail)
        parcel.writeString(supplierPartyTitle)
        parcel.writeString(bulletPoint)
        parcel.writeString(seeMoreInfo)
        parcel.writeString(seeLessInfo)
    }

    override fun describeContents(): Int = 0
}
