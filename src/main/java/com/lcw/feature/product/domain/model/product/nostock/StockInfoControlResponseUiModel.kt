/*
 * Wraps one StockControlInfoUiModel and writes no bytes of its own. Its Parcel form is therefore
 * the inner string followed by the 1/0 int, read back through the creator built with 7.
 */
package com.lcw.feature.product.domain.model.product.nostock

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiParcelCreator

data class StockInfoControlResponseUiModel(
    val stockControlInfo: StockControlInfoUiModel,
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<StockInfoControlResponseUiModel?> = MultiParcelCreator(7)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        stockControlInfo.writeToParcel(dest, flags)
    }
}
