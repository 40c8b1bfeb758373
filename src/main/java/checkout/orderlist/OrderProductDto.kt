/*
 * Serializable holder for order item, product, model and option ids plus an image URL, each
 * nullable and null by default.
 */
package checkout.orderlist

import kotlinx.serialization.Serializable

@Serializable
data class OrderProductDto(
	val orderItemId: Long? = null,
	val productId: Long? = null,
	val modelId: Long? = null,
	val optionId: Long? = null,
	val productImageUrl: String? = null
) {
	companion object
}
