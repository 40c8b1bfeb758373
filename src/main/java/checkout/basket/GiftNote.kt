/*
 * Serializable gift note entry with title, description, product id and index, each optional.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class GiftNote(
    val description: String? = null,
    val productId: Long? = null,
    val title: String? = null,
    val index: Int? = null
)
