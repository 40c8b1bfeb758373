/*
 * Records a detected object number together with its bounding box, which is kept as a single
 * String. It is parcelled Int then String and compared on both fields.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class DetectedProductUiModel(
    val detectedObjectNo: Int,
    val boundingBox: String
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The box is written as one String, so whatever format it holds passes through without being
     * parsed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(detectedObjectNo)
        dest.writeString(boundingBox)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DetectedProductUiModel> = ProductParcelCreator(14)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DetectedProductUiModel) return false

        if (detectedObjectNo != other.detectedObjectNo) return false
        if (boundingBox != other.boundingBox) return false
        return true
    }

    /**
     * Example: detectedObjectNo 4 with a box string hashing to 100 gives 31*4+100 = 224.
     */
    override fun hashCode(): Int {
        var result = detectedObjectNo.hashCode()
        result = 31 * result + boundingBox.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("DetectedProductUiModel(")
            append("detectedObjectNo=${this@DetectedProductUiModel.detectedObjectNo}, ")
            append("boundingBox=${this@DetectedProductUiModel.boundingBox}")
            append(")")
        }
    }
}
