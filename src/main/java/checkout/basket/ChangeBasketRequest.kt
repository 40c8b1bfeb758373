/*
 * Holds the optional fields of a basket change as a serializable request; every property defaults
 * to null and coupons use a contextual serializer.
 */
package checkout.basket

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ChangeBasketRequest(
    val productId: Long? = null,
    val sellerId: Long? = null,
    val allItemsIsSelected: Boolean? = null,
    val isSelected: Boolean? = null,
    val coupons: List<@Contextual Coupon>? = null,
    val wishListId: String? = null,
    val shoppingCartId: Long? = null,
    val shoppingCartType: Int? = null
)
