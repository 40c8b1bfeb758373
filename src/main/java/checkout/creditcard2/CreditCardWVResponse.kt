/*
 * Serializable response that adds an optional result, null when absent, to whatever BaseResponse
 * carries.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
data class CreditCardWVResponse(
    val result: CreditCardResultDto? = null
) : BaseResponse() {
    companion object
}
