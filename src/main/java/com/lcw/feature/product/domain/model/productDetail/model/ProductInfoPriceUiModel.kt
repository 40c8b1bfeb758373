/*
 * Carries the price, rating, seller and size-fit data for a product detail screen and moves it
 * across a Parcel. writeToParcel emits the fields in declaration order, and the parcel constructor
 * reads them back in that same order, so the two must change together. A single field out of step
 * shifts every later read. The nested comment list is handled by EvaluationComponentUiModel's own
 * writer and CREATOR.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ProductInfoPriceUiModel(
    val brand: String = "",
    val productDescription: String = "",
    val starScore: Float = 0f,
    val totalCommentCount: String = "",
    val storeName: String = "",
    val returnPeriod: String = "",
    val price: String = "",
    val priceValue: Double = -1.0,
    val discountPrice: String = "",
    val discountPriceValue: Double = -1.0,
    val isFirstComment: Boolean = false,
    val propertyValue: String = "",
    val propertyValueId: Long = -1L,
    val supplierId: Long = -1L,
    val isMyRatingsEnabled: Boolean = false,
    val isSellerInfoShownEnabled: Boolean = false,
    val commentList: List<EvaluationComponentUiModel> = emptyList(),
    val sizePercentageText: String = "",
    val smallSizePercentage: Int = 0,
    val exactSizePercentage: Int = 0,
    val bigSizePercentage: Int = 0,
    val discountedSizeBasedPrice: String = "",
) : Parcelable {

    /**
     * A Boolean comes back true only when the stored int is exactly 1, and a null string becomes
     * empty rather than null, so every String field is non-null after unparceling.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readFloat(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readDouble(),
        parcel.readString().orEmpty(),
        parcel.readDouble(),
        parcel.readInt() == 1,
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        List(parcel.readInt()) { EvaluationComponentUiModel.CREATOR.createFromParcel(parcel) },
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(productDescription)
        parcel.writeFloat(starScore)
        parcel.writeString(totalCommentCount)
        parcel.writeString(storeName)
        parcel.writeString(returnPeriod)
        parcel.writeString(price)
        parcel.writeDouble(priceValue)
        parcel.writeString(discountPrice)
        parcel.writeDouble(discountPriceValue)
        // Each flag is stored as 1 or 0, so the constructor's == 1 check restores the same
        // Boolean.
        parcel.writeInt(if (isFirstComment) 1 else 0)
        parcel.writeString(propertyValue)
        parcel.writeLong(propertyValueId)
        parcel.writeLong(supplierId)
        parcel.writeInt(if (isMyRatingsEnabled) 1 else 0)
        parcel.writeInt(if (isSellerInfoShownEnabled) 1 else 0)
        // Size-prefixed list, items written without per-item markers
        parcel.writeInt(commentList.size)
        // Each comment writes its own fields inline. With two comments the parcel gets 2, then
        // comment one's fields, then comment two's. The reader's List(2) calls createFromParcel
        // twice to consume them in that sequence before it reads sizePercentageText.
        for (comment in commentList) {
            comment.writeToParcel(parcel, flags)
        }
        // The size fields follow the comment items directly, so they are read correctly only if
        // every comment's writer and its CREATOR consume the same number of values.
        parcel.writeString(sizePercentageText)
        parcel.writeInt(smallSizePercentage)
        parcel.writeInt(exactSizePercentage)
        parcel.writeInt(bigSizePercentage)
        parcel.writeString(discountedSizeBasedPrice)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductInfoPriceUiModel> {
            override fun createFromParcel(parcel: Parcel): ProductInfoPriceUiModel {
                return ProductInfoPriceUiModel(parcel)
            }

            override fun newArray(size: Int): Array<ProductInfoPriceUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
