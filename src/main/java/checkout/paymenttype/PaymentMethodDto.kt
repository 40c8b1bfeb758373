/*
 * Holds one payment method as a serializable value: status, title, type, wire-transfer texts,
 * collector id, info message, help link and sub-type, each nullable and defaulting to null.
 */
package checkout.paymenttype

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodDto(
    val status: String? = null,
    val title: String? = null,
    val type: String? = null,
    val wireDescList: List<String>? = null,
    val wireTotalText: String? = null,
    val wireDescTitle: String? = null,
    val paymentMethodCollectorId: Long? = null,
    val paymentInfoMessage: String? = null,
    val paymentInfoHelpLink: String? = null,
    val subPaymentType: String? = null
)
