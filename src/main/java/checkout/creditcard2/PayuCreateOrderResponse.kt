/*
 * Response to a create-order call that adds a 3-D form URL, an order number and a flag read from
 * the key isThreedRequired to BaseResponse.
 */
package checkout.creditcard2

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayuCreateOrderResponse(
    val threeDFormUrl: String? = null,
    val orderNumber: String? = null,
    @SerialName("isThreedRequired")
    val isThreeDRequired: Boolean? = null
) : BaseResponse()
