/*
 * Event wrapping the transaction result that the add gift card dialog reports.
 */
package app.giftcard3

import app.giftcard.model.TransactionResult

data class LoadGiftCard(val giftCardData: TransactionResult) : GiftCardAction
