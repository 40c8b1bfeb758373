package app.callbacks

import api.SuccessResult
import app.savedcards.CardsAdapterUIModel
import checkout.savedcards.MySavedCardsState
import checkout.savedcards.SavedCardsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * A merged suspend lambda of the saved cards screen; [kind] picks its body. Kind 18 takes each result of the
 * card load and puts a loaded card list into the view model's state.
 */
class MasterPassPaymentInfo(
    private val viewModel: SavedCardsViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) {
        when (kind) {
            18 -> if (result is SuccessResult) {
                @Suppress("UNCHECKED_CAST")
                val cards = result.args as List<CardsAdapterUIModel>
                viewModel.cardsState.update { MySavedCardsState(cards) }
            }
        }
    }
}
