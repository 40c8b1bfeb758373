/*
 * Wraps a single HomePageResultUiModel and parcels it only by delegating to it, so its Parcel
 * layout is the wrapped result's layout with nothing added before or after.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class HomePageUiModel(
    val result: HomePageResultUiModel
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        result.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<HomePageUiModel>(25)
    }
}
