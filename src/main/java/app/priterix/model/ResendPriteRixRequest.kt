/*
 * Request body for a resend in which only email has a default, so its serializer treats the other
 * four keys as required.
 */
package app.priterix.model

import kotlinx.serialization.Serializable

@Serializable(with = ResendPriteRixRequestSerializer::class)
data class ResendPriteRixRequest(
    val orderId: Long?,
    val otpCode: String?,
    val otpControlAvailable: Boolean?,
    val phoneNumber: String?,
    val email: String? = null
)
