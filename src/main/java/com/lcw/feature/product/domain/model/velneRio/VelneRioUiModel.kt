/*
 * Bundles a product list, its image URL lists and two share link strings, and parcels them by
 * delegating each nested model to its own writeToParcel. The written order is the product count,
 * each product, the image lists, shareUrl, then encodedShareUrl.
 */
package com.lcw.feature.product.domain.model.velneRio

import android.os.Parcel
import app.parcel3.ModelCreator

class VelneRioUiModel(
    val products: java.util.ArrayList<com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel>,
    val imageUrlList: com.lcw.feature.product.domain.model.velneRio.VelneRioImageURLListUiModel,
    val shareUrl: String,
    val encodedShareUrl: String
) : android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelneRioUiModel) return false

        // Products are compared as lists, so their order and each element's own equals decide the
        // result.
        if (products != other.products) return false
        if (imageUrlList != other.imageUrlList) return false
        if (shareUrl != other.shareUrl) return false
        if (encodedShareUrl != other.encodedShareUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = products.hashCode()
        result = 31 * result + imageUrlList.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + encodedShareUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelneRioUiModel(products=$products, imageUrlList=$imageUrlList, shareUrl=$shareUrl, encodedShareUrl=$encodedShareUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so a reader knows how many products follow; an empty list writes
        // only 0.
        dest.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(dest, flags)
        }
        // The nested model is written inline with no presence flag, since it is non-null.
        imageUrlList.writeToParcel(dest, flags)
        dest.writeString(shareUrl)
        dest.writeString(encodedShareUrl)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<VelneRioUiModel> = ModelCreator(9)
    }
}
