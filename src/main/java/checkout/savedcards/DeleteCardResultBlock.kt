package checkout.savedcards

import api.SuccessResult
import app.payment.CardUIModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * A merged suspend lambda of the saved cards screen; [kind] picks its body (kind 0, the one built, is the one
 * written): the answer of a card delete. A deleted card leaves the list; a failed delete tells the screen.
 */
class DeleteCardResultBlock(
    private val viewModel: SavedCardsViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) {
        if (result is SuccessResult) {
            val deleted = result.args as CardUIModel
            viewModel.cardsState.update { state ->
                MySavedCardsState(state.cardListUIModel.filterNot { it.card.uniqueCardNumber == deleted.uniqueCardNumber })
            }
        } else {
            viewModel.eventChannel.trySend(ShowError)
        }
    }
}
