package app.cards

import api.SuccessResult
import api.failureResult
import app.payment.CardUIModel
import checkout.savedcards.SavedCardsViewModel
import kotlin.coroutines.Continuation

/**
 * A merged suspend block of the saved cards screen; [kind] picks its body (kind 2, the one built, is the one
 * written): it deletes [card] from the customer's MasterPass cards, and answers with the deleted card, or with
 * the failure MasterPass answered.
 */
class CardRequestBlock(
    private val viewModel: SavedCardsViewModel,
    private val card: CardUIModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = try {
        viewModel.analytics.deleteSavedCard(card)
        SuccessResult(card)
    } catch (e: Exception) {
        failureResult(e)
    }
}
