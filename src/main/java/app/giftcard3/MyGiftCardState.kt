/*
 * Data for the gift card list: the cards, the help-purchasing link and the empty flag.
 */
package app.giftcard3

import app.giftcard.model.GiftCardListItemUiModel

data class MyGiftCardState(
        val giftCardList: List<GiftCardListItemUiModel>,
        val giftCardHelpPurchasingLink: String,
        val noGiftCardDefined: Boolean
)
