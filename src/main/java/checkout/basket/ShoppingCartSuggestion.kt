/*
 * Serializable cart suggestion holding a message, seller, type and string key-value parameters,
 * all nullable.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingCartSuggestion(
    val message: String? = null,
    val sellerId: Long? = null,
    val type: String? = null,
    val parameters: HashMap<String, String>? = null,
)
