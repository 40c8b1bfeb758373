/*
 * Carries an optional delivery method id and an optional flag, both null by default, serialized
 * through PickDeliveryMethodRequestSerializer.
 */
package app.checkout.address2

import kotlinx.serialization.Serializable

@Serializable(with = PickDeliveryMethodRequestSerializer::class)
data class PickDeliveryMethodRequest(
    val deliveryMethodId: Long? = null,
    val isPriteRixOrder: Boolean? = null
)
