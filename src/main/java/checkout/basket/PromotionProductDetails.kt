/*
 * Serializable option id, product id and stock of a promotion item, all defaulting to null.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class PromotionProductDetails(
    val optionId: Long? = null,
    val productId: Long? = null,
    val stock: Int? = null
)
