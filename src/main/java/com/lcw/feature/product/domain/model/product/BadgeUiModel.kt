/*
 * Holds a badge's discount text and campaign reference as a Parcelable value.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeUiModel(
    val discountedPrice: String,
    val discountedDescription: String,
    val showDiscountedPrice: Boolean,
    val campaignId : Long,
    val hasProductList : Boolean,
) : Parcelable {
    /**
     * Builds a badge with no campaign: campaignId is -1 and hasProductList is false, and with no
     * arguments both texts are empty and the price is hidden.
     */
    constructor(discountedPrice: String = "", discountedDescription: String = "", showDiscountedPrice: Boolean = false)
            : this(
        discountedPrice,
        discountedDescription,
        showDiscountedPrice,
        campaignId = -1L,
        hasProductList = false
    )
}
