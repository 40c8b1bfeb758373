/*
 * Holds the optional fields of a payment-completion request; every field defaults to null.
 */
package checkout.paymentcomplete

import kotlinx.serialization.Serializable

@Serializable
data class PaymentCompleteRequest(
    val isPriteRixOrder: Boolean? = null,
    val shippingAddressId: Long? = null,
    val loanPaymentInfo: LoanPaymentInfoDto? = null,
    val billingAddressId: Long? = null,
    val wishListId: String? = null,
)
