/*
 * Holds seven nullable String fields, each null by default; RequestBodyDtoSerializer carries them
 * as text without parsing amount or checking any value.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable(with = RequestBodyDtoSerializer::class)
data class RequestBodyDto(
    val amount: String? = null,
    val authorization: String? = null,
    val currency: String? = null,
    val merchantId: String? = null,
    val redirectUrl: String? = null,
    val referenceNo: String? = null,
    val terminalId: String? = null
)
