/*
 * Product entry with an optional image URL and id, both null by default.
 */
package checkout.deliveryinfo

import kotlinx.serialization.Serializable

@Serializable(with = DeliveryInfoProductDtoSerializer::class)
data class DeliveryInfoProductDto(
    val imageUrl: String? = null,
    val productId: Long? = null
)
