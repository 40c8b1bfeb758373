/*
 * Carries a single success flag for removing options from a collection. It is written to a Parcel
 * as one int, 1 or 0, and read back with only 1 meaning true.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for the result of removing options from a collection.
 */
class RemoveOptionsFromCollectionUiModel(
    val succeeded: Boolean
) : Parcelable {
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (succeeded) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveOptionsFromCollectionUiModel) return false

        if (succeeded != other.succeeded) return false

        return true
    }

    /**
     * The hash is just the Boolean hash, 1231 for true and 1237 for false, so the two possible
     * values never collide.
     */
    override fun hashCode(): Int =
        succeeded.hashCode()

    override fun toString(): String =
        "RemoveOptionsFromCollectionUiModel(succeeded=$succeeded)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveOptionsFromCollectionUiModel> = object : Parcelable.Creator<RemoveOptionsFromCollectionUiModel> {
            override fun createFromParcel(source: Parcel): RemoveOptionsFromCollectionUiModel = RemoveOptionsFromCollectionUiModel(source)

            override fun newArray(size: Int): Array<RemoveOptionsFromCollectionUiModel?> = arrayOfNulls(size)
        }
    }


}
