package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator

/** The category a product belongs to; ProductUiModelCreator kind 6 reads it back. */
data class ProductCategoryUiModel(
    val categoryPageImageUrl: String,
    val color: String,
    val homePageImageUrl: String,
    val id: Long,
    val isOutlet: Boolean,
    val order: Int,
    val subCategories: List<ProductSubCategoryUiModel>,
    val title: String,
    val isSegmented: Boolean,
    val isEventSent: Boolean,
    val productGroupId: Long,
    val hasGetAllButton: Boolean,
    val contentDesc: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryPageImageUrl)
        dest.writeString(color)
        dest.writeString(homePageImageUrl)
        dest.writeLong(id)
        dest.writeInt(if (isOutlet) 1 else 0)
        dest.writeInt(order)
        dest.writeInt(subCategories.size)
        subCategories.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(title)
        dest.writeInt(if (isSegmented) 1 else 0)
        dest.writeInt(if (isEventSent) 1 else 0)
        dest.writeLong(productGroupId)
        dest.writeInt(if (hasGetAllButton) 1 else 0)
        dest.writeString(contentDesc)
    }

    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<ProductCategoryUiModel>(6)
    }
}
