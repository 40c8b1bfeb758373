/*
 * Describes a product category as a tree, in which each node holds its display fields and a list
 * of child nodes of the same type. writeToParcel flattens the tree depth-first. Each node's fields
 * go out in a fixed order, with the whole child subtree written between order and title.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

data class ProductSubCategoryUiModel(
    val type: String,
    val categoryPageImageUrl: String,
    val color: String,
    val homePageImageUrl: String,
    val id: Long,
    val isOutlet: Boolean,
    val isSegmented: Boolean,
    val order: Int,
    val subCategoryList: ArrayList<ProductSubCategoryUiModel>,
    val title: String,
    val productGroupId: Long,
    val hasGetAllButton: Boolean
) : Parcelable {
    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSubCategoryUiModel> = ProductUiModelCreator(10)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(categoryPageImageUrl)
        parcel.writeString(color)
        parcel.writeString(homePageImageUrl)
        parcel.writeLong(id)
        parcel.writeInt(if (isOutlet) 1 else 0)
        parcel.writeInt(if (isSegmented) 1 else 0)
        parcel.writeInt(order)
        // The count goes before the children so a reader knows how many nested nodes to consume;
        // an empty list writes 0 and nothing else.
        parcel.writeInt(subCategoryList.size)
        for (subCategory in subCategoryList) {
            // Children are written inline and recursively, with no type marker. For example, one
            // leaf child adds its full field set, including its own count of 0, and this node's
            // title follows only after the whole subtree.
            subCategory.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeLong(productGroupId)
        parcel.writeInt(if (hasGetAllButton) 1 else 0)
    }
}
