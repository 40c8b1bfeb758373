/*
 * Groups a product description, a list of collapsible property entries and return-hygiene data. It
 * parcels them by calling each nested model's own writer and CREATOR directly, rather than through
 * writeParcelable, so no class name is written.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ProductPropertiesUiModel(
    val productDescriptionUiModel: ProductDescriptionUiModel,
    val contentPropertyList: List<ProductCollapseUiModel>,
    val returnHygiene: ReturnHygieneUiModel,
) : Parcelable {

    /**
     * Reads the description first, then the list count and that many ProductCollapseUiModel
     * entries, then the return-hygiene model. An empty list writes 0, so List(0) yields an empty
     * list and reading moves straight on to returnHygiene.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        ProductDescriptionUiModel.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { ProductCollapseUiModel.CREATOR.createFromParcel(parcel) },
        ReturnHygieneUiModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productDescriptionUiModel.writeToParcel(parcel, flags)
        // Size-prefixed list, items written without per-item markers
        parcel.writeInt(contentPropertyList.size)
        for (property in contentPropertyList) {
            property.writeToParcel(parcel, flags)
        }
        returnHygiene.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPropertiesUiModel> {
        override fun createFromParcel(parcel: Parcel): ProductPropertiesUiModel {
            return ProductPropertiesUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductPropertiesUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
