/*
 * Parcelable pair of an optional notification title and body, written as two nullable strings in
 * that order. Reading back goes through ModelParcelCreator, which has to consume them in the same
 * order.
 */
package com.lcw.pushkit.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class PushKitNotification(
    val title: String?,
    val message: String?,
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeString(title)
            writeString(message)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushKitNotification> =
            ModelParcelCreator(8)
    }
}
