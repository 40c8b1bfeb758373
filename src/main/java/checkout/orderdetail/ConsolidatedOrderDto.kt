/*
 * Holds the optional consolidated shipment and order numbers, along with a cancel message and a
 * general message, for serialization.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the descriptor name to this string rather than to the package
 * path.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.ConsolidatedOrderDto")
data class ConsolidatedOrderDto(
    val consolidatedShipmentNumber: String? = null,
    val consolidatedOrderNumber: String? = null,
    val consolidatedCancelOrderMessage: String? = null,
    val message: String? = null
)
