/*
 * Serializable click event with three optional strings, all defaulting to null, extending
 * BaseResponse.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
data class RefundClickEventDto(
    val action: String? = null,
    val pageUrl: String? = null,
    val category: String? = null
) : BaseResponse()
