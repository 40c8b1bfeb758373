/*
 * UI event data class carrying a payment method model used to update the payment type.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel

data class OnUpdatePaymentTypeObject(
    val paymentTypeObject: PaymentMethodUiModel
) : UiEvent
