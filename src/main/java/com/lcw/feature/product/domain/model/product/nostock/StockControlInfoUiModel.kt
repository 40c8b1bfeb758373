/*
 * Holds a stock message and a pass/fail flag and writes both to a Parcel, with the flag as int 1
 * or 0. Reading is left to the MultiParcelCreator built with 6.
 */
package com.lcw.feature.product.domain.model.product.nostock

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiParcelCreator

data class StockControlInfoUiModel(
    val stockMessages: String,
    val stockControlResult: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<StockControlInfoUiModel?> = MultiParcelCreator(6)
    }

    /**
     * Example: "a" with true gives 97 * 31 + 1231 = 4238.
     */
    override fun hashCode(): Int = (stockMessages.hashCode() * 31) + stockControlResult.hashCode()

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(this.stockMessages)
        dest.writeInt(if (this.stockControlResult) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
