/*
 * Parcelable wrapper for a push message's notification and its raw data map. writeToParcel writes
 * the notification's fields inline, then the entry count, then each key and value in turn, and the
 * CREATOR must read them in that order.
 */
package com.lcw.pushkit.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.image4.ModelParcelCreator

data class PushKitRemoteMessage(
    val notification: PushKitNotification,
    val data: Map<String, String>,
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            notification.writeToParcel(dest, flags)
            // The count comes first so a reader knows how many pairs follow. For example, a
            // two-entry map writes 2 and then four strings.
            writeInt(data.size)
            data.forEach { (key, value) ->
                writeString(key)
                writeString(value)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PushKitRemoteMessage> =
            ModelParcelCreator(9)
    }
}
