package checkout.savedcards

import androidx.core.view.isVisible
import app.savedcards.CardsAdapter

/**
 * What the saved cards screen does with each state its view model emits: [kind] 0 takes the
 * screen's texts (MySavedCardViewState) onto its button and its no-card text, 1 hands the card rows
 * (MySavedCardsState) to the list's adapter, and with no card shows that text in the list's place.
 */
fun CardStateCollector(kind: Int, fragment: SavedCardsFragment): suspend (Any?) -> Unit = { state ->
    when (kind) {
        0 -> with(state as MySavedCardViewState) {
            fragment.binding.continueButton.text = continueShoppingText
            fragment.binding.tvNoSavedCards.text = noSavedCardsDescription
        }
        else -> {
            val cards = (state as MySavedCardsState).cardListUIModel
            (fragment.binding.recyclerView.adapter as CardsAdapter).submitList(cards)
            fragment.binding.tvNoSavedCards.isVisible = cards.isEmpty()
            fragment.binding.recyclerView.isVisible = cards.isNotEmpty()
        }
    }
}
