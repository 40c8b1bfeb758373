/*
 * Checkout effect that carries the payment completion model for the insufficient-funds dialog.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel

data class ShowInsufficientFundsErrorDialog(val paymentCompleteUiModel: PaymentCompleteUiModel) : CheckoutEffect
