/*
 * Bundles three nested parcelable results into one value. They are parcelled back to back in the
 * order first, second, third, and equality and hashing come from those three parts.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class BodySizeStatementResultUiModel(
    val first: FirstUiModel,
    val second: SecondUiModel,
    val third: ThirdUiModel
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * No count or marker separates the three parts, so each nested writeToParcel must leave the
     * parcel exactly where the next part begins. Reading must follow the same first, second, third
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        first.writeToParcel(dest, flags)
        second.writeToParcel(dest, flags)
        third.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BodySizeStatementResultUiModel> = ProductParcelCreator(5)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BodySizeStatementResultUiModel) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false

        return true
    }

    /**
     * Combines the nested hashes with the multiply-by-31 scheme, so it agrees with equals only
     * while the nested types' own equals and hashCode agree.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BodySizeStatementResultUiModel(")
            append("first=${this@BodySizeStatementResultUiModel.first}, ")
            append("second=${this@BodySizeStatementResultUiModel.second}, ")
            append("third=${this@BodySizeStatementResultUiModel.third}")
            append(")")
        }
    }
}
