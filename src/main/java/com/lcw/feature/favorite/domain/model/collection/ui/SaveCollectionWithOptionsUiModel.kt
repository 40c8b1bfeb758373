/*
 * Reports the result of saving a collection with options: a success flag, the collection id and an
 * error message. They go into a Parcel as an int flag followed by two strings and come back in
 * that positional order, so the parameter order and the write order must stay aligned. equals,
 * hashCode and toString cover all three fields.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Save Collection With Options UI model class.
 */
class SaveCollectionWithOptionsUiModel(
    val succeeded: Boolean,
    val collectionId: String,
    val errorMessage: String
) : Parcelable {
    /**
     * These positional arguments rely on the primary constructor listing succeeded, collectionId
     * and errorMessage in the same order they are written; null strings become empty.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (succeeded) 1 else 0)
        writeString(collectionId)
        writeString(errorMessage)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveCollectionWithOptionsUiModel) return false

        if (succeeded != other.succeeded) return false
        if (collectionId != other.collectionId) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = succeeded.hashCode()
        result = 31 * result + collectionId.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String =
        "SaveCollectionWithOptionsUiModel(succeeded=$succeeded, collectionId=$collectionId, errorMessage=$errorMessage)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveCollectionWithOptionsUiModel> =
            object : Parcelable.Creator<SaveCollectionWithOptionsUiModel> {
                override fun createFromParcel(source: Parcel): SaveCollectionWithOptionsUiModel =
                    SaveCollectionWithOptionsUiModel(source)

                // newArray returns an array filled with nulls, ready for the caller to fill.
                override fun newArray(size: Int): Array<SaveCollectionWithOptionsUiModel?> =
                    arrayOfNulls(size)
            }
    }
}
