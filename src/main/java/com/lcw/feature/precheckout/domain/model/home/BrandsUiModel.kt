/*
 * Wraps one brands data model and writes its fields to the Parcel, with nothing of its own added.
 * The parcel's layout is therefore exactly that model's layout.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class BrandsUiModel(
    val template: DataValueBrandsUiModel,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        template.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // Shared creator; the argument selects which model it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<BrandsUiModel> = UiModelCreator(15)
    }
}
