/*
 * Wraps one result model and writes that result's own fields to the Parcel, adding nothing of its
 * own. The whole parcel is therefore the result's layout.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class UpdateShopperProfileInfoUiModel(
    val result: ResultUiModel,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // Shared creator; the argument selects which model it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateShopperProfileInfoUiModel> = UiModelCreator(6)

    }
}
