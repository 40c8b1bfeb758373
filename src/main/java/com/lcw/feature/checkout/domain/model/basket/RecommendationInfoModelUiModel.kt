/*
 * Carries an icon URL, title and text, and writes them to a Parcel as three strings in declaration
 * order, so any reader must consume them in that same order.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class RecommendationInfoModelUiModel(
    val iconUrl: String,
    val title: String,
    val text: String
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up to rebuild instances.
         */
        @field:JvmField
        val CREATOR = ModelParcelCreator<RecommendationInfoModelUiModel>(22)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.iconUrl)
        dest.writeString(this.title)
        dest.writeString(this.text)
    }
}
