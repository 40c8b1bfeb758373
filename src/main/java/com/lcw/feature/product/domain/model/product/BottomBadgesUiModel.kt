/*
 * Carries a stock alert text and an integer type for a badge. It is written to a Parcel as String
 * then Int, with equality and hashing over both fields.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class BottomBadgesUiModel(
    val stockAlertText: String,
    val type: Int,
) : Parcelable {
    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stockAlertText)
        dest.writeInt(type)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BottomBadgesUiModel> = ProductParcelCreator(6)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BottomBadgesUiModel) return false

        if (stockAlertText != other.stockAlertText) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Example: if stockAlertText hashes to 65 (as "A" does) and type is 2, the result is 31*65+2 =
     * 2017.
     */
    override fun hashCode(): Int {
        var result = stockAlertText.hashCode()
        result = 31 * result +type.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BottomBadgesUiModel(")
            append("stockAlertText=${this@BottomBadgesUiModel.stockAlertText}, ")
            append("type=${this@BottomBadgesUiModel.type}")
            append(")")
        }
    }
}
