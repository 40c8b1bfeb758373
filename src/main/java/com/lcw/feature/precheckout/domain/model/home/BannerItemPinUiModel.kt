/*
 * Holds a pin's x and y position with a model id and an option id. It writes them to a Parcel as
 * two ints followed by two longs.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class BannerItemPinUiModel(
    val x: Int,
    val y: Int,
    val modelId: Long,
    val optionId: Long
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeLong(modelId)
        parcel.writeLong(optionId)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // Shared creator; the argument selects which model it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItemPinUiModel> = UiModelCreator(13)
    }
}
