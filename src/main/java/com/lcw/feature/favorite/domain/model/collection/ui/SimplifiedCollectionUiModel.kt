/*
 * Holds a collection's name and id, written to a Parcel as two strings, name first, and read back
 * positionally in that order. It is the element type that GetSimplifiedCollectionsUiModel writes
 * and reads for each list entry.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Model Class of simplified collection.
 */
class SimplifiedCollectionUiModel(
    val collectionName: String,
    val collectionId: String
) : Parcelable {
    /**
     * Both reads are strings, so swapping name and id in either method would not fail; it would
     * quietly exchange the two values.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(collectionName)
        writeString(collectionId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimplifiedCollectionUiModel) return false

        if (collectionName != other.collectionName) return false
        if (collectionId != other.collectionId) return false

        return true
    }

    /**
     * The name is weighted by 31 and the id added. Equal pairs always hash alike, because equals
     * compares the same two fields.
     */
    override fun hashCode(): Int {
        var result = collectionName.hashCode()
        result = 31 * result + collectionId.hashCode()
        return result
    }

    override fun toString(): String =
        "SimplifiedCollectionUiModel(collectionName=$collectionName, collectionId=$collectionId)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimplifiedCollectionUiModel> =
            object : Parcelable.Creator<SimplifiedCollectionUiModel> {
                override fun createFromParcel(source: Parcel): SimplifiedCollectionUiModel =
                    SimplifiedCollectionUiModel(source)

                override fun newArray(size: Int): Array<SimplifiedCollectionUiModel?> =
                    arrayOfNulls(size)
            }
    }
}
