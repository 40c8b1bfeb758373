package checkout.savedcards

import android.text.SpannableString
import app.payment.CardUIModel

/**
 * Asks the screen to confirm deleting this card in a popup.
 */
data class ShowDeletePopup(
    val title: SpannableString,
    val positiveButtonTitle: String,
    val negativeButtonTitle: String,
    val cardUIModel: CardUIModel
) : SavedCardsSideEffect {
    /** The card under the name the popup's confirm tap (SwitchInvoker kind 2) reads it by. */
    val card: CardUIModel get() = cardUIModel
}
