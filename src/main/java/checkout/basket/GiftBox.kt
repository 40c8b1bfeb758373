/*
 * Serializable item with three nullable properties, all defaulting to null.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class GiftBox(
    val mediaPath: String? = null,
    val productId: Long? = null,
    val title: String? = null
)
