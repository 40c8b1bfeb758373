package com.lcw.feature.screen.nostock

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

/**
 * The product, size and height a customer found out of stock, handed to the no-stock screen. Read
 * back by ParcelCreator kind 12 in the order writeToParcel writes it.
 */
data class NoStockUiModel(
    val productName: String?,
    val sizeValue: String?,
    val heightValue: String?,
    val optionId: Long,
    val colorId: Long,
    val productId: Long,
    val isReminderSet: Boolean,
    val isExhausted: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeString(sizeValue)
        dest.writeString(heightValue)
        dest.writeLong(optionId)
        dest.writeLong(colorId)
        dest.writeLong(productId)
        dest.writeInt(if (isReminderSet) 1 else 0)
        dest.writeInt(if (isExhausted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator<NoStockUiModel>(12)
    }
}
