/*
 * UI event carrying the credit card installment option that was picked.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel

data class OnInstallmentSelected(
    val installment: CreditCardPaymentOptionUiModel
): UiEvent
