/*
 * Serializable title, description and button text, each null when missing from input.
 */
package checkout.paymentcomplete

import kotlinx.serialization.Serializable

@Serializable
data class InsufficientFundsMetaData(
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null
)
