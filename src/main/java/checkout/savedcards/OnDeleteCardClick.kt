/*
 * Saved-cards action carrying the adapter item a delete request is for.
 */
package checkout.savedcards

import app.savedcards.CardsAdapterUIModel

data class OnDeleteCardClick(val cardsAdapterUIModel: CardsAdapterUIModel) : SavedCardsAction
