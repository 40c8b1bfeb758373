/*
 * Serializable holder for one optional text value, null when absent from input.
 */
package checkout.paymentcomplete

import kotlinx.serialization.Serializable

@Serializable
data class ClickableParts(
    val text: String? = null
)
