/*
 * Holds a promotion gift option's stock, option id, product id and size.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The secondary constructor takes stock first, unlike the primary one, so positional arguments
 * must follow its own order.
 */
@Parcelize
data class PromotionProductDetailsUiModel(
    val size: SizeUiModel,
    val optionId: Long,
    val productId: Long,
    val stock: Int,
) : Parcelable {
    // Uses a placeholder size filled with sentinel values
    constructor(stock: Int, optionId: Long, productId: Long)
            : this(
        size = SizeUiModel(
            -1, ArrayList(), false, -1L, -1L, -1, -1, -1L, "", "", "", false
        ),
        stock = stock,
        optionId = optionId,
        productId = productId
    )
}
