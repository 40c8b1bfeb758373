/*
 * Holds one quick filter's display and selection state. It exposes some of that state under other
 * names through body getters and writes the constructor values to a Parcel in declaration order.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class QuickFilterUiModel(
    val pageId: String,
    val title: String,
    val icon: String,
    val color: String,
    val quickFilterType: Int,
    val iconType: Int,
    val displayOrder: Int,
    val filterTypeValue: String,
    val quantity: Int,
    val selected: Boolean,
    val filterItemList: List<String>,
    val isSearch: Boolean
) : Parcelable {
    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<QuickFilterUiModel> = ProductUiModelCreator(12)
    }

    /** The quick filter under the names the product list's view model reads it by. */
    val id: String get() = pageId
    /**
     * These aliases are body properties, so they are left out of equals, hashCode, toString and
     * copy and are not parcelled; they always return the current constructor values.
     */
    val type: Int get() = quickFilterType
    val valueIds: List<String> get() = filterItemList
    val filterKey: String get() = filterTypeValue
    val isSelected: Boolean get() = selected

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(color)
        parcel.writeInt(quickFilterType)
        parcel.writeInt(iconType)
        parcel.writeInt(displayOrder)
        parcel.writeString(filterTypeValue)
        parcel.writeInt(quantity)
        // selected is stored as 1 for true and 0 for false.
        parcel.writeInt(if (selected) 1 else 0)
        // writeStringList writes the element count and then each string, so an empty
        // filterItemList adds only a single 0.
        parcel.writeStringList(filterItemList)
        parcel.writeInt(if (isSearch) 1 else 0)
    }
}
