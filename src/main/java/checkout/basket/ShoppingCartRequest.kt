/*
 * Serializable basket query; only shoppingCartType lacks a default and must be passed, while
 * coupons resolve contextually.
 */
package checkout.basket

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingCartRequest(
    val deliveryMethodId: Long? = null,
    val coupons: List<@Contextual Coupon>? = null,
    val shoppingCartType: Int?,
    val wishListId: String? = null,
    val getBasketCoupons: Boolean? = null,
)
