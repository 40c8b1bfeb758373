/*
 * Holds a shipment state's colour code, active flag, icon URL and text, each nullable and null
 * when absent from input.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentStateTypeDto(
    @SerialName("colorCode") val colorCode: String? = null,
    @SerialName("isActive") val isActive: Boolean? = null,
    @SerialName("iconUrl") val iconUrl: String? = null,
    @SerialName("text") val text: String? = null,
)
