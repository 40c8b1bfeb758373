/*
 * Holds an optional title and an optional clickable info message, both defaulting to null.
 */
package checkout.paymentcomplete

import kotlinx.serialization.Serializable

@Serializable
data class AttentionDto(
    val title: String? = null,
    val clickableInfoMessage: ClickableInfoMessageDto? = null,
)
