/*
 * Screen state carrying the list of cards the adapter shows.
 */
package checkout.savedcards

import app.savedcards.CardsAdapterUIModel

data class MySavedCardsState(val cardListUIModel: List<CardsAdapterUIModel>)
