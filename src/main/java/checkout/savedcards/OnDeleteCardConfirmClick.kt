package checkout.savedcards

import app.payment.CardUIModel

/**
 * Sent from the popup's confirm button, carrying the card to delete.
 */
data class OnDeleteCardConfirmClick(val cardUIModel: CardUIModel) : SavedCardsAction {
    /** The card under the name the view model reads it by. */
    val card: CardUIModel get() = cardUIModel
}
