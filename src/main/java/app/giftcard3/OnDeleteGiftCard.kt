/*
 * Gift card action carrying the list item that a deletion applies to.
 */
package app.giftcard3

import app.giftcard.model.GiftCardListItemUiModel

data class OnDeleteGiftCard(val giftCardItem: GiftCardListItemUiModel) : GiftCardAction
