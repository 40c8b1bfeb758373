/*
 * Reports the outcome of renaming a collection as a success flag and a message. They are flattened
 * into a Parcel as an int, 1 or 0, then a string, and read back positionally in that order.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * UI model class for the result of updating a collection name.
 */
class UpdateCollectionNameUiModel(
    val succeeded: Boolean,
    val message: String
) : Parcelable {
    /**
     * Only a stored 1 reads as true, and a null message becomes an empty string.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            source.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (succeeded) 1 else 0)
            writeString(message)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCollectionNameUiModel) return false

        if (succeeded != other.succeeded) return false
        if (message != other.message) return false

        return true
    }

    /**
     * For true and an empty message, the hash is 31 * 1231 + 0 = 38161.
     */
    override fun hashCode(): Int {
        var result = succeeded.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateCollectionNameUiModel(succeeded=$succeeded, message=$message)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCollectionNameUiModel> = object : Parcelable.Creator<UpdateCollectionNameUiModel> {
            override fun createFromParcel(source: Parcel): UpdateCollectionNameUiModel = UpdateCollectionNameUiModel(source)

            override fun newArray(size: Int): Array<UpdateCollectionNameUiModel?> = arrayOfNulls(size)
        }
    }
}
