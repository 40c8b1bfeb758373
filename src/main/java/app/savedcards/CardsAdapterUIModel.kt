/*
 * Pairs a saved card with the image URL shown beside it.
 */
package app.savedcards

import app.payment.CardUIModel

data class CardsAdapterUIModel(val card: CardUIModel, val imageUrl: String)
