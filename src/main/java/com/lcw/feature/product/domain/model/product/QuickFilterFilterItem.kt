/*
 * Holds a named group of quick-filter sub items and flattens it into a Parcel as the name, then an
 * item count, then each item inline.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class QuickFilterFilterItem(
    val filterName: String,
    val filterItems: ArrayList<SubQuickFilterItem>
) : Parcelable {
    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<QuickFilterFilterItem> = ProductUiModelCreator(11)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterName)
        // The size prefix tells the reader how many SubQuickFilterItem records follow, since the
        // items carry no type marker of their own.
        parcel.writeInt(filterItems.size)
        for (filterItem in filterItems) {
            filterItem.writeToParcel(parcel, flags)
        }
    }
}
