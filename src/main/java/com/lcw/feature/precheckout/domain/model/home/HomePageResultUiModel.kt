/*
 * Parcels a home-page result by writing the nested BannerUiModel inline through its own
 * writeToParcel, then the superAppId long.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class HomePageResultUiModel(
    val banners: BannerUiModel,
    val superAppId: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No null marker comes before the banner, so its fields start at once and the long follows
        // wherever they end.
        banners.writeToParcel(dest, flags)
        dest.writeLong(superAppId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<HomePageResultUiModel>(24)
    }
}
