/*
 * Groups a title with a list of return-property items for parcelling. The list is written as its
 * size followed by each item, and equality compares the title and then the list element by
 * element.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import app.parcel.ProductParcelCreator

class CargoInfoUiModel(
    val title: String,
    val items: List<PropertiesReturnUiModel>
) : Parcelable {
    /**
     * Placeholder with an empty title and no items. writeToParcel then writes the title and a
     * count of 0 and nothing more.
     */
    constructor() : this("", emptyList())

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count comes before the items so the reader knows how many nested records follow.
        // Each item writes itself with no separator.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CargoInfoUiModel> = ProductParcelCreator(9)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CargoInfoUiModel) return false

        if (title != other.title) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("CargoInfoUiModel(")
            append("title=${this@CargoInfoUiModel.title}, ")
            append("items=${this@CargoInfoUiModel.items}")
            append(")")
        }
    }
}
