/*
 * Holds the texts, image, size and option id that an add-to-basket view shows, with a default for
 * every field. A helper copies the model with a new size. writeToParcel flattens the model into a
 * fixed sequence of ten values, and ProductModelCreator built with 4 reads it back.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.product.parcel.ProductModelCreator

/**
 * The secondary constructor sets neither brand, color nor optionId, so those keep the empty and -1
 * defaults.
 */
data class AddToBasketUiModel(
    val brand: String = "",
    val color: String = "",
    val title: String = "",
    val firstPrice: String = "",
    val isFirstPriceVisible: Boolean = false,
    val price: String = "",
    val discountedPrice: String = "",
    val imageUrl: String = "",
    val size: String = "",
    val optionId: Long = -1L,
) : Parcelable {
    /**
     * The quick look's form (SuspendBlock kind 1): the product's ids and codes, its price, the price
     * paid, the discounted one, image, size and whether there is no discount. The first price shows
     * (struck through) only beside a discount.
     */
    constructor(
        productId: Long, productName: String, productCode: String, optionCode: String, price: String,
        salePrice: String, discountedPrice: String, imageUrl: String, size: String, hasNoDiscount: Boolean,
    ) : this(
        title = productName, firstPrice = price, isFirstPriceVisible = !hasNoDiscount, price = salePrice,
        discountedPrice = discountedPrice, imageUrl = imageUrl, size = size,
    )

    /** The product's name (its title), as the add-to-basket snackbar reads it. */
    val productName: String get() = title

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddToBasketUiModel> = ProductModelCreator(4)

        /**
         * Every argument repeats the source's own value except size, so the result is the same as
         * addToCartUiModel.copy(size = size). A model sized "M" copied with "L" differs only in
         * size.
         */
        @JvmStatic
        fun copyWithSize(
            addToCartUiModel: AddToBasketUiModel,
            size: String,
        ): AddToBasketUiModel =
            addToCartUiModel.copy(
                brand = addToCartUiModel.brand,
                color = addToCartUiModel.color,
                title = addToCartUiModel.title,
                firstPrice = addToCartUiModel.firstPrice,
                isFirstPriceVisible = addToCartUiModel.isFirstPriceVisible,
                price = addToCartUiModel.price,
                discountedPrice = addToCartUiModel.discountedPrice,
                imageUrl = addToCartUiModel.imageUrl,
                optionId = addToCartUiModel.optionId,
                size = size,
            )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The order is brand, color, title, firstPrice, the visibility flag as 1 or 0, price,
        // discountedPrice, imageUrl, size and optionId as a long. The reading side must consume
        // the values in this order, or every later field shifts.
        dest.writeString(this.brand)
        dest.writeString(this.color)
        dest.writeString(this.title)
        dest.writeString(this.firstPrice)
        dest.writeInt(if (this.isFirstPriceVisible) 1 else 0)
        dest.writeString(this.price)
        dest.writeString(this.discountedPrice)
        dest.writeString(this.imageUrl)
        dest.writeString(this.size)
        dest.writeLong(this.optionId)
    }
}
