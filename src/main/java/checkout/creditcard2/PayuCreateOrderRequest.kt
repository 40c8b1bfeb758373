/*
 * Request body sent to create an order, with four optional nullable fields.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable
data class PayuCreateOrderRequest(
    val creditCardTypeName: String? = null,
    val numberOfInstallments: Int? = null,
    val tokenData: TokenData? = null,
    val creditCardTypeId: Long? = null
)
