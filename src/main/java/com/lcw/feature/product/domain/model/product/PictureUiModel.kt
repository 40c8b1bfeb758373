/*
 * Holds one image in five size variants plus a default flag, and serializes it by hand. The parcel
 * layout differs from the constructor order: isDefault comes first, followed by the five image
 * strings from largeImage to smallImage. createFromParcel reads the flag into a local before it
 * builds the object, so the reads follow that layout. equals and hashCode follow the same
 * flag-first order.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable

class PictureUiModel(
    val largeImage: String,
    val mediumImage: String,
    val extraMediumImage: String,
    val extraLargeImage: String,
    val smallImage: String,
    val isDefault: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PictureUiModel> {
        override fun createFromParcel(parcel: Parcel): PictureUiModel? {
            return parcel.run {
                // Must be read before the strings because it was written first. Reading it inline
                // as the last constructor argument would take the bytes of the first string
                // instead.
                val isDefault = readInt() != 0
                // The strings are read as large, medium, extra-medium, extra-large and then small,
                // with null becoming empty, and the flag read earlier is passed last.
                PictureUiModel(
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    isDefault
                )
            }
        }

        override fun newArray(size: Int): Array<PictureUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Written first, as 1 or 0, to match the reader.
            writeInt(if (isDefault) 1 else 0)
            writeString(largeImage)
            writeString(mediumImage)
            writeString(extraMediumImage)
            writeString(extraLargeImage)
            writeString(smallImage)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PictureUiModel

        if (isDefault != other.isDefault) return false
        if (largeImage != other.largeImage) return false
        if (mediumImage != other.mediumImage) return false
        if (extraMediumImage != other.extraMediumImage) return false
        if (extraLargeImage != other.extraLargeImage) return false
        if (smallImage != other.smallImage) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from isDefault and folds in the five strings with multiplier 31, in the
        // order equals compares them.
        var result = isDefault.hashCode()
        result = 31 * result + largeImage.hashCode()
        result = 31 * result + mediumImage.hashCode()
        result = 31 * result + extraMediumImage.hashCode()
        result = 31 * result + extraLargeImage.hashCode()
        result = 31 * result + smallImage.hashCode()
        return result
    }

    override fun toString() =
        "PictureUiModel(" +
                "isDefault=$isDefault, " +
                "largeImage=$largeImage, " +
                "mediumImage=$mediumImage, " +
                "extraMediumImage=$extraMediumImage, " +
                "extraLargeImage=$extraLargeImage, " +
                "smallImage=$smallImage" +
                ")"
}
