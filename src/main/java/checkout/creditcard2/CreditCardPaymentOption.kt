/*
 * Serializable holder for one card payment choice; every field is nullable with a null default, so
 * any absent key decodes to null.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardPaymentOption(val amount: Double? = null, val amountInstallmentStr: String? = null,
                                   val amountStr: String? = null, val numberOfInstallments: Int? = null,
                                   val name: String? = null, val installmentDescription: String? = null)
