/*
 * Serializable model of sender name, email, phone, an info message, icon URL and resend flag, all
 * nullable.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class PriteRixModelDto(
    val senderFullName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val priteRixInfoMessage: String? = null,
    val iconUrl: String? = null,
    val isActiveReSend: Boolean? = null
)
