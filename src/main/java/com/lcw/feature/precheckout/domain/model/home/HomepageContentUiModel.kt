/*
 * Parcels one header content entry in constructor order. content, createDate and name go as
 * strings; contentOrder, headerContentId, platform and transitionTime go as ints; status goes as a
 * 1 or 0 int.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

data class HomepageContentUiModel(
    val content: String,
    val contentOrder: Int,
    val createDate: String,
    val headerContentId: Int,
    val name: String,
    val platform: Int,
    val status: Boolean,
    val transitionTime: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeInt(contentOrder)
        dest.writeString(createDate)
        dest.writeInt(headerContentId)
        dest.writeString(name)
        dest.writeInt(platform)
        // status is the only Boolean here and sits among plain ints: true between platform 2 and
        // transitionTime 5 writes 2, 1, 5.
        dest.writeInt(if (status) 1 else 0)
        dest.writeInt(transitionTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<HomepageContentUiModel>(26)
    }
}
