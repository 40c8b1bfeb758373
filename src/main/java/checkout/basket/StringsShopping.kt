/*
 * Serializable wrapper around one nullable string, shoppingCartInfo, defaulting to null.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class StringsShopping(
    val shoppingCartInfo: String? = null
)
