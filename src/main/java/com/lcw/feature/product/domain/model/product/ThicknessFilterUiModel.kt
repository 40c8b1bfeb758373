/*
 * Carries one thickness filter choice with its active flag, title, quantity and two ids, parcelled
 * for the ProductUiModelCreator in CREATOR.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class ThicknessFilterUiModel(
    val isActive: Boolean,
    val title: String,
    val quantity: Int,
    val propertyId: Long,
    val propertyValueId: Long
) : Parcelable {
    /**
     * The default is inactive with an empty title and -1 for quantity and both ids.
     */
    constructor() : this(false, "", -1, -1L, -1L)

    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<ThicknessFilterUiModel>(26)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as int 1 or 0, so the reader has to turn it back with a non-zero
        // test.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(title)
        parcel.writeInt(quantity)
        parcel.writeLong(propertyId)
        parcel.writeLong(propertyValueId)
    }

    override fun describeContents(): Int = 0
}
