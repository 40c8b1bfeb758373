/*
 * Serializable pair of nullable strings, message and label, both defaulting to null.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class ReservationMessageDto(
    val message: String? = null,
    val label: String? = null
)
