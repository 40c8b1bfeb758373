package app.checkout.orderreturn

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * The answer of OrderService.isAmountUpdateNeeded: whether the return's amounts must be fetched
 * again for the chosen items; false when the body omits it.
 */
@Serializable
data class AmountUpdateCheckResponse(
    val isAmountUpdateNeeded: Boolean = false
) : BaseResponse()
