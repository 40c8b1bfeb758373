/*
 * Holds a single option id and parcels it as one long, which is the whole content written for each
 * entry of FavoriteOptionListUiModel.
 */
package com.lcw.feature.user.domain.auth.model.initialize

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

data class OptionUiModel(
    val optionId: Long
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator<OptionUiModel>(16)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(optionId)
    }
}
