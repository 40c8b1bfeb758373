/*
 * Holds seven text fields of mannequin information, all defaulting to empty, and passes them
 * through a Parcel as seven strings in declaration order. Because every field shares one type, a
 * reorder on only one side would not fail but would silently swap values.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ProductMannequinUiModel(
    val mannequinInfoTitle: String = "",
    val mannequinInfoText: String = "",
    val mannequinInfoPlusText: String = "",
    val legacyValue: String = "",
    val legacyValuePlus: String = "",
    val legacySizeValue: String = "",
    val legacySizeValuePlus: String = "",
) : Parcelable {

    /**
     * A null string read from the parcel becomes empty, matching the empty defaults of the primary
     * constructor.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mannequinInfoTitle)
        parcel.writeString(mannequinInfoText)
        parcel.writeString(mannequinInfoPlusText)
        parcel.writeString(legacyValue)
        parcel.writeString(legacyValuePlus)
        parcel.writeString(legacySizeValue)
        parcel.writeString(legacySizeValuePlus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductMannequinUiModel> {
        override fun createFromParcel(parcel: Parcel): ProductMannequinUiModel {
            return ProductMannequinUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductMannequinUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
