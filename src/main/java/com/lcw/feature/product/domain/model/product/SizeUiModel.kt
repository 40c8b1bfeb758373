/*
 * Describes one selectable size of a product, with its stock, height, price and badge data, and
 * moves it between Android components as a Parcelable. Every field has a default, mostly -1, an
 * empty string or false, so a blank instance can be built with no arguments. writeToParcel and the
 * Parcel constructor walk the twenty-one fields in the same order. Nested height, price and badge
 * models are written by their own writeToParcel and read back through their creators.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SizeUiModel(
    val displayOrder: Int = -1,
    val heightList: List<HeightUiModel> = listOf(),
    val isExist: Boolean = false,
    val productId: Long = -1,
    val sizeId: Long = -1,
    val stock: Int = -1,
    val totalStock: Int = -1,
    val urunId: Long = -1,
    val value: String = "",
    val subHeightValue: String = "",
    val heightValue: String = "",
    val pomValue: String = "",
    val isStockActive: Boolean = false,
    val categoryName: String = "",
    val sizeChartLink: String = "",
    val amountInfoUiModel: AmountInfoUiModel = AmountInfoUiModel(),
    val isNotifyStockAvailableEnabled: Boolean = false,
    val hasSizeBasedCampaign: Boolean = false,
    val sizeBasedCampaignOutOfStockMessage: String = "",
    val isSelected: Boolean = false,
    val sizeBadge: List<BadgeTagUiModel> = listOf()
) : Parcelable {

    /** The size's sku, label and prices under the names the quick look reads them by. */
    val optionId: Long get() = productId
    /**
     * name and amountInfo are read-only aliases computed on each access, so they add no state, are
     * not parcelled and take no part in equals or copy.
     */
    val name: String get() = value
    val amountInfo: AmountInfoUiModel get() = amountInfoUiModel

    /** Whether this selection carries a price of its own (an unset price is -1), which then replaces the product's. */
    val hasDifferentPrice: Boolean get() = amountInfoUiModel.productPriceValue >= 0

    /**
     * Reads must mirror writeToParcel exactly, because one shifted read misparses every later
     * field. parcelableCreator from kotlinx.parcelize supplies the Parcelable.Creator for
     * AmountInfoUiModel and BadgeTagUiModel, while HeightUiModel's creator is named directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { HeightUiModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        List(parcel.readInt()) { parcelableCreator<BadgeTagUiModel>().createFromParcel(parcel) }
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayOrder)
        // Lists go out as their size and then each element, so an empty heightList writes only 0
        // and reads back as an empty list.
        parcel.writeInt(heightList.size)
        for (height in heightList) {
            height.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isExist) 1 else 0)
        parcel.writeLong(productId)
        parcel.writeLong(sizeId)
        parcel.writeInt(stock)
        parcel.writeInt(totalStock)
        parcel.writeLong(urunId)
        parcel.writeString(value)
        parcel.writeString(subHeightValue)
        parcel.writeString(heightValue)
        parcel.writeString(pomValue)
        parcel.writeInt(if (isStockActive) 1 else 0)
        parcel.writeString(categoryName)
        parcel.writeString(sizeChartLink)
        // The price model is written inline with no null marker, which is why the reader calls its
        // creator unconditionally.
        amountInfoUiModel.writeToParcel(parcel, flags)
        parcel.writeInt(if (isNotifyStockAvailableEnabled) 1 else 0)
        parcel.writeInt(if (hasSizeBasedCampaign) 1 else 0)
        parcel.writeString(sizeBasedCampaignOutOfStockMessage)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(sizeBadge.size)
        for (badge in sizeBadge) {
            badge.writeToParcel(parcel, flags)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<SizeUiModel> {
        override fun createFromParcel(parcel: Parcel): SizeUiModel = SizeUiModel(parcel)
        override fun newArray(size: Int): Array<SizeUiModel?> = arrayOfNulls(size)
    }
}
