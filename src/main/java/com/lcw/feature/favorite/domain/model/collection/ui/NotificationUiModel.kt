/*
 * Holds a title and a body, written to a Parcel as two strings in that order and read back the
 * same way, with equals and hashCode over both.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Notification UI model class.
 */
class NotificationUiModel(val title: String, val body: String) : Parcelable {
    /**
     * A null string read back becomes empty, so title and body are never null after unparceling.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(body)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationUiModel) return false

        if (title != other.title) return false
        if (body != other.body) return false

        return true
    }

    /**
     * The title is weighted by 31 before the body is added, so swapping title and body generally
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String =
        "NotificationUiModel(title=$title, body=$body)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationUiModel> = object : Parcelable.Creator<NotificationUiModel> {
            override fun createFromParcel(source: Parcel): NotificationUiModel =
                NotificationUiModel(source)

            override fun newArray(size: Int): Array<NotificationUiModel?> = arrayOfNulls(size)
        }
    }
}
