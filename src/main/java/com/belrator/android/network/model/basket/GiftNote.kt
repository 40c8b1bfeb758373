/*
 * Holds a gift note's title, description and product id, all nullable.
 */
package com.belrator.android.network.model.basket

data class GiftNote(
    val description: String?,
    val productId: Int?,
    val title: String?
)
