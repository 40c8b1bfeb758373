/*
 * Gathers what a product quick look shows: text, rating, images, sizes, prices, event info and a
 * similar-products block. Body getters re-expose several constructor values under other names, two
 * of them as strings built from the ids. writeToParcel writes every constructor value in
 * declaration order and nests the size list and the three embedded models inline, with no type
 * marker.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import app.parcel.ProductUiModelCreator

data class QuickLookUiModel(
    val title: String,
    val description: String,
    val brandName: String,
    val rating: Float,
    val color: String,
    val imageList: List<String>,
    val sizeList: List<SizeUiModel>,
    val modelId: Long,
    val optionId: Long,
    val isStockActive: Boolean,
    val isExhausted: Boolean,
    val hasSimilarProducts: Boolean,
    val amountInfoUiModel: AmountInfoUiModel,
    val isSizeBasedCampaign: Boolean,
    val sizeBasedMessage: String,
    val supplierName: String,
    val ratingCount: Int,
    val productEventInfoUiModel: ProductEventInfoUiModel,
    val isNotifyStockAvailableEnabled: Boolean,
    val isSimilarEnabled: Boolean,
    val isSellerEnabled: Boolean,
    val similarProduct: SliderProductsUiModel
) : Parcelable {
    /** The colour's prices and event info, its id and the model's id under the names the quick look reads them by. */
    val price: AmountInfoUiModel get() = amountInfoUiModel
    val productEventInfo: ProductEventInfoUiModel get() = productEventInfoUiModel
    /**
     * colorId and optionCode both come from optionId, while productId and productCode both come
     * from modelId.
     */
    val colorId: Long get() = optionId
    val productId: Long get() = modelId
    /** The same values under the names the quick look's add-to-basket block (SuspendBlock kind 1) reads them by. */
    val productName: String get() = title
    /**
     * Converts the numeric id to its decimal text with nothing added, so modelId 12345 gives
     * "12345".
     */
    val productCode: String get() = modelId.toString()
    val optionCode: String get() = optionId.toString()
    /**
     * amountInfo and price return the same object, as do eventInfo and productEventInfo. Because
     * they are body properties, none of these aliases take part in equals, copy or the parcel.
     */
    val amountInfo: AmountInfoUiModel get() = amountInfoUiModel
    val imageUrls: List<String> get() = imageList
    val eventInfo: ProductEventInfoUiModel get() = productEventInfoUiModel

    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<QuickLookUiModel> = ProductUiModelCreator(13)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(brandName)
        parcel.writeFloat(rating)
        parcel.writeString(color)
        parcel.writeStringList(imageList)
        // The count comes first and then each SizeUiModel inline, so the reader knows how many to
        // read; an empty list writes only 0.
        parcel.writeInt(sizeList.size)
        for (size in sizeList) {
            size.writeToParcel(parcel, flags)
        }
        parcel.writeLong(modelId)
        parcel.writeLong(optionId)
        parcel.writeInt(if (isStockActive) 1 else 0)
        parcel.writeInt(if (isExhausted) 1 else 0)
        parcel.writeInt(if (hasSimilarProducts) 1 else 0)
        // Embedded models write their own fields straight into this parcel at this point, so the
        // size of their output shifts the position of every later field.
        amountInfoUiModel.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSizeBasedCampaign) 1 else 0)
        parcel.writeString(sizeBasedMessage)
        parcel.writeString(supplierName)
        parcel.writeInt(ratingCount)
        productEventInfoUiModel.writeToParcel(parcel, flags)
        parcel.writeInt(if (isNotifyStockAvailableEnabled) 1 else 0)
        parcel.writeInt(if (isSimilarEnabled) 1 else 0)
        parcel.writeInt(if (isSellerEnabled) 1 else 0)
        // The similar-products model is written last, so a reader must consume it after
        // isSellerEnabled to stay aligned.
        similarProduct.writeToParcel(parcel, flags)
    }
}
