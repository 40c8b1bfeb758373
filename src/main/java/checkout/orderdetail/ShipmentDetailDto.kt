/*
 * Bundles a shipment component, a state message, the latest state type and the full list of state
 * types.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the descriptor name, and both the state type list and its entries
 * are nullable, so null array items decode.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.ShipmentDetailDto")
data class ShipmentDetailDto(
    @SerialName("shipmentComponent")
    val shipmentComponent: ShipmentComponentDto? = null,
    val shipmentStateMessage: ShipmentStateMessageDto? = null,
    val lastShipmentStateType: ShipmentStateTypeDto? = null,
    val shipmentStateTypes: MutableList<ShipmentStateTypeDto?>? = null
)
