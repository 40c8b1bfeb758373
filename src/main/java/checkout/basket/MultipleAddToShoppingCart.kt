/*
 * Serializable holder for a return code and shopping-cart id, either nullable.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class MultipleAddToShoppingCart(
    val returnCode: Int? = null,
    val shoppingCartId: Long? = null
)
