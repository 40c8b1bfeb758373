package orderconfirmation

/**
 * Carries a title and description for a thank-you note.
 */
data class ShowPelsaBexThankYouNote(val title: String, val description: String) : CheckoutEvent
