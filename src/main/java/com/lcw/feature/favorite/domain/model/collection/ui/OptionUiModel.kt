/*
 * Pairs an option id with an image address and flattens them into a Parcel as a long followed by a
 * string, reading them back in the same order.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for Collection's option item.
 */
class OptionUiModel(
    val optionId: Long,
    val imageUrl: String
) : Parcelable {
    /**
     * readLong must come first because the id was written first; a null image string reads back as
     * empty.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(optionId)
        writeString(imageUrl)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionUiModel) return false

        if (optionId != other.optionId) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together with XOR, so id 5 hashes to 5
        // before it is multiplied by 31 and the image hash is added.
        var result = optionId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "OptionUiModel(optionId=$optionId, imageUrl=$imageUrl)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionUiModel> =
            object : Parcelable.Creator<OptionUiModel> {
                override fun createFromParcel(source: Parcel): OptionUiModel =
                    OptionUiModel(source)

                override fun newArray(size: Int): Array<OptionUiModel?> =
                    arrayOfNulls(size)
            }
    }
}
