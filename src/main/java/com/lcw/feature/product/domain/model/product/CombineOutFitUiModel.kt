/*
 * Pairs an option id with a list of product items. It parcels them as the item count, every item,
 * then the option id last.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductParcelCreator

class CombineOutFitUiModel(
    val optionId: Long,
    val product: ArrayList<ProductItemUiModel>
):Parcelable {
    override fun describeContents() = 0

    /**
     * The id follows the variable-length list, so a reader reaches it only after consuming exactly
     * product.size items. An empty list writes 0 and then the id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(product.size)
        for (item in product) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeLong(optionId)
    }

    companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<CombineOutFitUiModel> = ProductParcelCreator(11)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CombineOutFitUiModel) return false

        // ArrayList equality compares size and elements in order, so the same products in a
        // different order make two instances unequal.
        if (product != other.product) return false
        if (optionId != other.optionId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + optionId.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("CombineOutFitUiModel(")
            append("product=${this@CombineOutFitUiModel.product}, ")
            append("optionId=${this@CombineOutFitUiModel.optionId}")
            append(")")
        }
    }
}
