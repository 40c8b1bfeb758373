package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each price has a text form and a Double form; omitted values default to empty and -1.0.
 */
@Parcelize
data class AmountInfoUiModel(
    var productPrice: String = "",
    var productPriceValue: Double = -1.0,
    var discountedPrice: String = "",
    var discountedPriceValue: Double = -1.0,
    var totalProductPrice: String = "",
    var totalProductPriceValue: Double = -1.0,
    var totalDiscountedPrice: String = "",
    var totalDiscountedPriceValue: Double = -1.0,
    /** The quick look's texts of this price: the stock reminder's message and the add-to-cart button's title. */
    var stockReminderMessage: String = "",
    var addToCartTitle: String = "",
): Parcelable {
    /** The price paid: the discounted one where there is one, else the product's. */
    val amount: Double get() = if (discountedPriceValue >= 0) discountedPriceValue else productPriceValue

    /** The product's price text, as the quick look's add-to-basket block reads it. */
    val price: String get() = productPrice

    /** The discounted price text, as the wishlist events send it as the sale price. */
    val salePrice: String get() = discountedPrice
}
