/*
 * Parcels one banner item that mixes scalar fields with two nested lists, buttons and points. Each
 * list is written as its size, then each element's own writeToParcel output, so a reader must loop
 * exactly that many times before it reads the next scalar. The reader must follow this write order
 * exactly, because nothing in the stream marks where a field begins.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator
import java.util.ArrayList

data class ItemUiModel(
    val areButtonsHorizontalLayout: Boolean,
    val bannerType: String,
    val buttons: ArrayList<ButtonUiModel>,
    val redirectUrl: String,
    val imageSourceURL: String,
    val isVideoLoopEnabled: Boolean,
    val isVideoMuted: Boolean,
    val title: String,
    val videoSourceURL: String,
    val points: ArrayList<BannerItemPinUiModel>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (areButtonsHorizontalLayout) 1 else 0)
        dest.writeString(bannerType)
        // Lists are written as size followed by each element without a null marker
        dest.writeInt(buttons.size)
        for (button in buttons) {
            button.writeToParcel(dest, flags)
        }
        // redirectUrl follows the last button record, so a wrong button count would shift every
        // later field.
        dest.writeString(redirectUrl)
        dest.writeString(imageSourceURL)
        dest.writeInt(if (isVideoLoopEnabled) 1 else 0)
        dest.writeInt(if (isVideoMuted) 1 else 0)
        dest.writeString(title)
        dest.writeString(videoSourceURL)
        // points come last: an item with no points ends with a single 0 written after
        // videoSourceURL.
        dest.writeInt(points.size)
        for (point in points) {
            point.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = UiModelCreator<ItemUiModel>(27)
    }
}
