/*
 * Pairs a request body with a target url and parcels them in a fixed order: the nested body first,
 * written and read inline through its own creator, then the url.
 */
package com.lcw.feature.checkout.domain.model.checkout.creditcard

import android.os.Parcel
import android.os.Parcelable

data class RedirectWithPostUiModel(
    val requestBody: RequestBodyUiModel,
    val url: String,
) : Parcelable {
    /**
     * The body must be read before the url because it was written first; a null url reads back as
     * empty.
     */
    constructor(parcel: Parcel) : this(
        RequestBodyUiModel.CREATOR.createFromParcel(parcel),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        requestBody.writeToParcel(parcel, flags)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedirectWithPostUiModel> {
        override fun createFromParcel(parcel: Parcel): RedirectWithPostUiModel {
            return RedirectWithPostUiModel(parcel)
        }

        override fun newArray(size: Int): Array<RedirectWithPostUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
