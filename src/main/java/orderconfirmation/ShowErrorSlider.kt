package orderconfirmation

/**
 * Carries the ErrorResult message when saving the card fails.
 */
data class ShowErrorSlider(val message: String) : CheckoutEvent
