/*
 * Groups promotion gift products with two message texts.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The defaults are an empty list and empty strings, but the list can still be passed as null.
 */
@Parcelize
data class PromotionGiftProductModelUiModel(
    val promotionGiftProducts: ArrayList<PromotionGiftProductsUiModel>? = ArrayList(),
    val promotionGiftProductHygieneMessage: String = "",
    val promotionGiftProductSelectionInfoMessage: String = ""
) : Parcelable
