/*
 * Wraps a list of OptionUiModel values for parceling. The list size is written first, and then
 * each option writes its own id.
 */
package com.lcw.feature.user.domain.auth.model.initialize

import android.os.Parcel
import android.os.Parcelable
import app.parcel9.ParcelCreator

data class FavoriteOptionListUiModel(
    val data: ArrayList<OptionUiModel>
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator<FavoriteOptionListUiModel>(15)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        // With three options the parcel holds 3 followed by three longs.
        data.forEach { optionUiModel ->
            optionUiModel.writeToParcel(dest, flags)
        }
    }
}
