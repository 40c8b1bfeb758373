/*
 * Dialog request for deleting one card, with its message and both button labels.
 */
package app.giftcard3

import app.giftcard.model.GiftCardListItemUiModel

data class ShowDeleteDialog(
        val giftCardItem: GiftCardListItemUiModel,
        val message: String,
        val positiveButtonText: String,
        val negativeButtonText: String
) : GiftCardDialog
