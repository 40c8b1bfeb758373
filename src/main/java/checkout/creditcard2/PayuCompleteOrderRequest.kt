/*
 * Holds three nullable order-completion fields; its serializer writes isThreeDRequired under a
 * differently spelled key.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable(with = PayuCompleteOrderRequestSerializer::class)
data class PayuCompleteOrderRequest(
    val orderNumber: String? = null,
    val isThreeDRequired: Boolean? = null,
    val numberOfInstallments: Int? = null
)
