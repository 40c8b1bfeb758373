/*
 * Wraps a list of CombineOutFitUiModel entries so the whole set can go through one Parcel. It is
 * written as the count followed by each entry's own layout.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class CombineOutFitsUiModel(
    val list: ArrayList<CombineOutFitUiModel>
):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<CombineOutFitsUiModel> = ProductParcelCreator(12)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CombineOutFitsUiModel) return false

        if (list != other.list) return false
        return true
    }

    /**
     * Delegates to the list's hash, which depends on element order and each element's hashCode,
     * matching the list comparison in equals.
     */
    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("CombineOutFitsUiModel(")
            append("list=${this@CombineOutFitsUiModel.list}")
            append(")")
        }
    }
}
