/*
 * Holds one shipment status message, each field optional, encoded by
 * ShipmentStateMessageDtoSerializer rather than a generated serializer.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable(with = ShipmentStateMessageDtoSerializer::class)
data class ShipmentStateMessageDto (
	val iconUrl: String? = null,
	val text: String? = null,
	val isActive: Boolean? = null,
	val colorCode: String? = null,
) {
	companion object
}
