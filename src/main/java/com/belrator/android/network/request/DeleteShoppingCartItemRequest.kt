/*
 * Bundles non-null delivery method, cart and cart item ids, with no SerializedName annotations.
 */
package com.belrator.android.network.request

data class DeleteShoppingCartItemRequest(
    val deliveryMethodId: Short,
    val shoppingCartId: Int,
    val shoppingCartItemId: Int,
)
