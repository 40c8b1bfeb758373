/*
 * Serializable order-detail response; both fields default to null when absent from input.
 */
package checkout.orderdetail

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailResponse(
    val email: String? = null,
    val orderDetail: OrderDetailDto? = null
) : BaseResponse()
