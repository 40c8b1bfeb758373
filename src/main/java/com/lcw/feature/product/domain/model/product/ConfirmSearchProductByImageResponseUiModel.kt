/*
 * Wraps a single image-search confirmation result so it can be parcelled and compared. Writing
 * hands the whole job to the nested result.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class ConfirmSearchProductByImageResponseUiModel(
    val result: ProductSearchConfirmationByImageUiModel,
) :Parcelable {
    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        result.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmSearchProductByImageResponseUiModel> = ProductParcelCreator(13)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConfirmSearchProductByImageResponseUiModel) return false

        if (result != other.result) return false
        return true
    }

    /**
     * Hashes only the nested isConfirmation value, so every instance whose result carries the same
     * value shares one hash code. equals still compares the whole result.
     */
    override fun hashCode(): Int {
        var result1 = result.isConfirmation.hashCode()
        return result1
    }

    override fun toString(): String {
        return buildString {
            append("ConfirmSearchProductByImageResponseUiModel(")
            append("result=${this@ConfirmSearchProductByImageResponseUiModel.result}")
            append(")")
        }
    }
}
