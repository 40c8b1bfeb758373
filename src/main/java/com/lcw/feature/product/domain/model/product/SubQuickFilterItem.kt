/*
 * Holds one quick-filter entry of an order, a filter id and value strings, and parcels them for
 * the ProductUiModelCreator held in CREATOR to read back.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class SubQuickFilterItem(
    val displayOrder: Int,
    val filterId: String,
    val filterItemValues: ArrayList<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<SubQuickFilterItem>(22)
    }

    // filterId comes first in the hash and string forms, ahead of displayOrder
    override fun hashCode(): Int {
        // Hashes the same three fields equals compares; for filterId hash h, displayOrder 2 and
        // list hash L it gives (h*31+2)*31+L, wrapping on Int overflow.
        var result = filterId.hashCode()
        result = result * 31 + displayOrder
        result = result * 31 + filterItemValues.hashCode()
        return result
    }

    override fun toString(): String =
        "SubQuickFilterItem(filterId=$filterId, displayOrder=$displayOrder, filterItemValues=$filterItemValues)"

    /**
     * The reader must take filterId, then the int, then the list in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterId)
        parcel.writeInt(displayOrder)
        parcel.writeStringList(filterItemValues)
    }

    override fun describeContents(): Int = 0
}
