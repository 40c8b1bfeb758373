package app.view

import app.checkout.model.PayuCardInfoUiModel

/** The checkout screen's contract with its card form (CreditCardComponentView). */
interface CheckoutContract {
    /** What the card form tells the screen: the card data once valid, the errors, and its two icons' taps. */
    interface Presenter {
        fun bind(payuCardInfoUiModel: PayuCardInfoUiModel?)

        fun showError(message: String)

        fun onCreditCardNumberIconClick()

        fun onShowCreditCardInfoClick()
    }
}
