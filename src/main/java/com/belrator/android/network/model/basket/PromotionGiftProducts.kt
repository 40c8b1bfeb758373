/*
 * Describes one gift option and its product details; Serializable so its parent model serializes.
 */
package com.belrator.android.network.model.basket

import java.io.Serializable

data class PromotionGiftProducts(
    val imageUrl: String?,
    val optionName: String?,
    val optionId: Int?,
    val modelId: Int?,
    val promotionProductDetails: List<PromotionProductDetails>?
) : Serializable
