package app.masterpass.otp

import checkout.savedcards.MySavedCardsState
import checkout.savedcards.SavedCardsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * The saved cards' reload as the merged start (app.checkout.orderlist.MultiStepSuspendLambda kind
 * 18) hands it to SavedCardsViewModel.loadCards: kind 3, the customer's saved cards (each with its
 * bank's card image) go into the screen's state, and the load answers them. The form of its
 * caller: the view model, a compiled lambda's completion and the merged case's number.
 */
class SuspendTask(
    private val viewModel: SavedCardsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val cards = viewModel.cardRepository.getSavedCards()
        viewModel.cardsState.update { MySavedCardsState(cards) }
        return cards
    }
}
