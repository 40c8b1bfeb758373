/*
 * Immutable cart item update body, with deliveryMethodId held as a Short and coupons as a
 * read-only list.
 */
package com.belrator.android.network.request

data class UpdateShoppingCartItemRequest(
    val deliveryMethodId: Short,
    val shoppingCartId: Int,
    val shoppingCartItemId: Int,
    val productId: Int,
    val quantity: Int,
    val coupons: List<String>,
)
