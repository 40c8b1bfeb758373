/*
 * Reports the outcome of moving options into a collection: a success flag, the collection's id and
 * name, and an error message. writeToParcel writes the flag first and then the three strings. The
 * Parcel constructor's named arguments read them in that same order, which is not the order of the
 * primary constructor's parameters. equals, hashCode and toString use the flag and all three
 * strings.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * UI model class for the result of moving options between collections.
 */
class MoveOptionsBetweenCollectionsUiModel(
    val collectionId: String,
    val collectionName: String,
    val errorMessage: String,
    val succeeded: Boolean,
) : Parcelable {
    // Named arguments keep the reads in the order writeToParcel writes them
    constructor(source: Parcel) : this(
        succeeded = 1 == source.readInt(),
        collectionId = source.readString() ?: "",
        collectionName = source.readString() ?: "",
        errorMessage = source.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag leads the parcel as 1 or 0. The reader treats only 1 as true and turns any null
        // string into an empty one.
        writeInt(if (succeeded) 1 else 0)
        writeString(collectionId)
        writeString(collectionName)
        writeString(errorMessage)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveOptionsBetweenCollectionsUiModel) return false

        if (succeeded != other.succeeded) return false
        if (collectionId != other.collectionId) return false
        if (collectionName != other.collectionName) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Begins from the flag's hash, 1231 for true or 1237 for false, then folds in each string with
     * the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = succeeded.hashCode()
        result = 31 * result + collectionId.hashCode()
        result = 31 * result + collectionName.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String =
        "MoveOptionsBetweenCollectionsUiModel(succeeded=$succeeded, collectionId=$collectionId, collectionName=$collectionName, errorMessage=$errorMessage)"


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveOptionsBetweenCollectionsUiModel> =
            object : Parcelable.Creator<MoveOptionsBetweenCollectionsUiModel> {
                override fun createFromParcel(source: Parcel): MoveOptionsBetweenCollectionsUiModel =
                    MoveOptionsBetweenCollectionsUiModel(source)

                override fun newArray(size: Int): Array<MoveOptionsBetweenCollectionsUiModel?> =
                    arrayOfNulls(size)
            }
    }


}
