/*
 * Parcels a page of home-page entries as a size-prefixed list of HomePageItemUiModel records,
 * followed by totalCount.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator
import java.util.ArrayList

data class HomePageListUiModel(
    val homePages: ArrayList<HomePageItemUiModel>,
    val totalCount: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each element without a null marker
        dest.writeInt(homePages.size)
        for (homePage in homePages) {
            homePage.writeToParcel(dest, flags)
        }
        // totalCount is stored apart from the size prefix, so a reader reaches it only after
        // consuming every item record, and the code never checks it against homePages.size.
        dest.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<HomePageListUiModel>(23)
    }
}
