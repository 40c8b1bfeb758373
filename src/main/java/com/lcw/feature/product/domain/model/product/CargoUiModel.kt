/*
 * Holds one cargo entry made of a title, a description and an integer display order. These are
 * parcelled in that same order and compared on all three fields.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class CargoUiModel(
    val title: String,
    val description: String,
    val displayOrder: Int,
) : Parcelable {
    override fun describeContents(): Int =0

    /**
     * Write order here matches the constructor order, String, String, Int. Keep the reader aligned
     * if a field is added.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(displayOrder)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CargoUiModel> = ProductParcelCreator(10)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CargoUiModel) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (displayOrder != other.displayOrder) return false
        return true
    }

    /**
     * Example: with title hash 1, description hash 2 and displayOrder 3, the result is
     * 31*(31*1+2)+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result+displayOrder.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("CargoUiModel(")
            append("title=${this@CargoUiModel.title}, ")
            append("description=${this@CargoUiModel.description}, ")
            append("displayOrder=${this@CargoUiModel.displayOrder}")
            append(")")
        }
    }
}
