/*
 * Carries the result of an image-based product search across Android components as a Parcelable:
 * the product and filter lists, category and key strings, the item count and two flags.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so both must change together.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class SearchProductByImageUiModel(
    val products: ArrayList<ProductItemUiModel>,
    val filters: ArrayList<FilterUiModel>,
    val isDiscountedProducts: Boolean,
    val categoryTitle: String,
    val guidKey: String,
    val guidValue: String,
    val ct: String,
    val itemCount: Int,
    val quickFilterName: String,
    val similarProductFlag: Boolean,
) : Parcelable {
    
    /**
     * Each list is read as a count followed by that many records from the element type's CREATOR;
     * with 2 products and no filters the stream starts 2, product, product, 0. The !! reads hold
     * because every string field is non-null when it is written.
     */
    constructor(parcel: Parcel) : this(
        ArrayList(List(parcel.readInt()) { ProductItemUiModel.CREATOR.createFromParcel(parcel) }),
        ArrayList(List(parcel.readInt()) { FilterUiModel.CREATOR.createFromParcel(parcel) }),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
        parcel.writeInt(filters.size)
        for (filter in filters) {
            filter.writeToParcel(parcel, flags)
        }
        // Booleans travel as 1 or 0 and are read back as true for any nonzero int.
        parcel.writeInt(if (isDiscountedProducts) 1 else 0)
        parcel.writeString(categoryTitle)
        parcel.writeString(guidKey)
        parcel.writeString(guidValue)
        parcel.writeString(ct)
        parcel.writeInt(itemCount)
        parcel.writeString(quickFilterName)
        parcel.writeInt(if (similarProductFlag) 1 else 0)
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<SearchProductByImageUiModel> {
        override fun createFromParcel(parcel: Parcel): SearchProductByImageUiModel = SearchProductByImageUiModel(parcel)
        override fun newArray(size: Int): Array<SearchProductByImageUiModel?> = arrayOfNulls(size)
    }
}
