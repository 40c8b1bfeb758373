package com.belrator.android.network.model.basket

/**
 * One gift box option, described by its product id, title and media path.
 */
data class GiftBox(
    val mediaPath: String?,
    val productId: Int?,
    val title: String?,
)
