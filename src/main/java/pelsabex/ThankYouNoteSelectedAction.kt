/*
 * An AddressEvent carrying the thank-you note picked in the list, printed as
 * OnThankYouNoteSelected.
 */
package pelsabex

import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel

data class ThankYouNoteSelectedAction(val thankYouNote: ThankYouNoteUiModel) : AddressEvent {
    override fun toString(): String = "OnThankYouNoteSelected(thankYouNote=$thankYouNote)"
}
