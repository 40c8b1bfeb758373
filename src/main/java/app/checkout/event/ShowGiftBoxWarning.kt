package app.checkout.event

/**
 * BasketFragment shows warningMessage in the gift box warning dialog (GiftboxWarningDialog).
 */
data class ShowGiftBoxWarning(
        val warningMessage: String
): CheckoutAction
