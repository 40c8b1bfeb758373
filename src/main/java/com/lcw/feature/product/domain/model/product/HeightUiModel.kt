/*
 * Describes one height option of a product, with its stock, price and badges, and parcels it field
 * by field. Defaults of -1 and empty mark values that are not set, and hasDifferentPrice applies
 * the same rule to the nested price. The nested AmountInfoUiModel and each badge are written by
 * their own writeToParcel at a fixed spot and read back through parcelableCreator. The order in
 * writeToParcel and the Parcel constructor must therefore stay in step.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class HeightUiModel(
        val displayOrder : Int = -1,
        val isExist : Boolean = false,
        val productId : Long = -1L,
        val sizeId : Long = -1L,
        val stock : Int = -1,
        val totalStock : Int = -1,
        val urunId : Long = -1L,
        val value : String = "",
        val subHeightValue : String = "",
        val heightValue : String = "",
        val pomValue : String = "",
        val amountInfoUiModel: AmountInfoUiModel = AmountInfoUiModel(),
        val isNotifyStockAvailableEnabled: Boolean = false,
        val hasSizeBasedCampaign : Boolean = false,
        val isStockActive : Boolean = false,
        val sizeBadge : List<BadgeTagUiModel> = emptyList(),
) : Parcelable {

    /** The height's sku (urunId) and size id under the names the store stock screen reads them by. */
    val productVariantId: Long get() = urunId
    val id: Long get() = sizeId

    /** The height's sku, label and prices under the names the quick look reads them by. */
    val optionId: Long get() = productId
    val name: String get() = value
    val amountInfo: AmountInfoUiModel get() = amountInfoUiModel

    /** Whether this selection carries a price of its own (an unset price is -1), which then replaces the product's. */
    val hasDifferentPrice: Boolean get() = amountInfoUiModel.productPriceValue >= 0

    // reads in the same order as writeToParcel
    constructor(parcel: Parcel) : this(
            displayOrder = parcel.readInt(),
            isExist = parcel.readInt() == 1,
            productId = parcel.readLong(),
            sizeId = parcel.readLong(),
            stock = parcel.readInt(),
            totalStock = parcel.readInt(),
            urunId = parcel.readLong(),
            value = parcel.readString().orEmpty(),
            subHeightValue = parcel.readString().orEmpty(),
            heightValue = parcel.readString().orEmpty(),
            pomValue = parcel.readString().orEmpty(),
            amountInfoUiModel = parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel),
            isNotifyStockAvailableEnabled = parcel.readInt() == 1,
            hasSizeBasedCampaign = parcel.readInt() == 1,
            isStockActive = parcel.readInt() == 1,
            sizeBadge = List(parcel.readInt()) {
              // The count written before the badges says how many times the badge creator runs,
              // and zero gives an empty list.
              parcelableCreator<BadgeTagUiModel>().createFromParcel(parcel)
            },
    )

    /**
     * Booleans go out as 1 or 0 and come back as value == 1, so isExist true writes 1 and reads
     * back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(displayOrder)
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
        // Written without a null marker, so the reader calls the AmountInfoUiModel creator at this
        // exact position.
        amountInfoUiModel.writeToParcel(parcel, flags)
        parcel.writeInt(if (isNotifyStockAvailableEnabled) 1 else 0)
        parcel.writeInt(if (hasSizeBasedCampaign) 1 else 0)
        parcel.writeInt(if (isStockActive) 1 else 0)
        // Example: two badges write 2 and then two badge records.
        parcel.writeInt(sizeBadge.size)
        for (badge in sizeBadge) {
            badge.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform's entry point for rebuilding a height from a Parcel or for sizing an array of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<HeightUiModel> {
        override fun createFromParcel(parcel: Parcel): HeightUiModel {
            return HeightUiModel(parcel)
        }

        override fun newArray(size: Int): Array<HeightUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
