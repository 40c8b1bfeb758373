/*
 * Result of simulating a return: per-item details and an e-invoice message for the customer.
 */
package app.checkout.orderreturn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.SimulationResultDto")
data class SimulationResultDto(
    @SerialName("detailItemSOs")
    val detailItemSOsList: List<DetailItemSOsDto>? = null,
    val eInvoiceCustomerMessage: String? = null
)
