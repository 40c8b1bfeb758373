/*
 * Event for a card's delete tap, sent through the list adapter's callback.
 */
package app.giftcard3

import app.giftcard.model.GiftCardListItemUiModel

data class OnDeleteClick(val giftCardItem: GiftCardListItemUiModel) : GiftCardAction
