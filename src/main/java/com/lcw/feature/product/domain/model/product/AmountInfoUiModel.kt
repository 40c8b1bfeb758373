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
): Parcelable
