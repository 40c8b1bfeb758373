/*
 * Forwards one callback value to the owner's view model as an event chosen by kind: 0 a delete
 * click, 1 a gift card load.
 */
package app.giftcard3

import app.giftcard.model.GiftCardListItemUiModel
import app.giftcard.model.TransactionResult

internal class GiftCardTabEventHandler(
        private val owner: MyGiftCardFragment,
        private val kind: Int) : Function1<Any?, Any> {
    override operator fun invoke(p0: Any?): Any {

        if (kind == 0) {
            owner.viewModel().onEvent(OnDeleteClick(p0 as GiftCardListItemUiModel))
            return Unit
        } else if (kind == 1) {
            owner.viewModel().onEvent(LoadGiftCard(p0 as TransactionResult))
            return Unit
        }

        // Any other kind expects a String message for the fail dialog; a value of another type
        // throws ClassCastException.
        val p1 = p0 as String
        owner.viewModel().onEvent(ShowFailDialog(p1))
        return Unit
    }
}
