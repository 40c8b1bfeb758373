/*
 * Holds an optional refund amount description and image URL for serialization.
 */
package app.orderreturn.completereturn

import kotlinx.serialization.Serializable

@Serializable
data class ReturnRefundDto(
    val refundAmountDescription: String?,
    val refundImageUrl: String?,
)
