/*
 * A serializable request body with optional cart, item, product, coupon, wish-list and cart-type
 * fields; each defaults to null except isDeleteSelectedItems, which defaults to false.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class DeleteShoppingCartItemRequest(
    val shoppingCartId: Long? = null,
    val shoppingCartItemId: Long? = null,
    val productId: Long? = null,
    val isDeleteSelectedItems: Boolean? = false,
    val coupons: List<BasketCoupons>? = null,
    val wishListId: String? = null,
    val shoppingCartType: Int? = null
)
