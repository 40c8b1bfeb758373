/*
 * One shipment group in an order detail response: an id and its shipment list, both optional and
 * null when absent.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderShipmentDetailDto (
    @SerialName("shipmentId")
    val shipmentId: Long? = null,

    @SerialName("shipments")
    val shipments: List<ShipmentDto>? = null
)
