/*
 * Serializable model with a single optional, nullable isExpressDelivery flag.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInfoDto(
    val isExpressDelivery: Boolean? = null
)
