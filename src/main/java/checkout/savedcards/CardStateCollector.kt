package checkout.savedcards

import app.savedcards.CardsAdapter

/**
 * What the saved cards screen does with each state its view model emits: [kind] 0 takes the
 * screen's texts (MySavedCardViewState) onto its button, 1 hands the card rows (MySavedCardsState)
 * to the list's adapter.
 */
fun CardStateCollector(kind: Int, fragment: SavedCardsFragment): suspend (Any?) -> Unit = { state ->
    when (kind) {
        0 -> fragment.binding.continueButton.text = (state as MySavedCardViewState).continueShoppingText
        else -> (fragment.binding.recyclerView.adapter as CardsAdapter)
            .submitList((state as MySavedCardsState).cardListUIModel)
    }
}
