/*
 * Serialized by the default @Serializable handling, with keys equal to property names.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable
data class ReleatedPaymentRequestId (
    val key: String? = null,
    val value: Int? = null
)
