package app.giftcard3

import app.giftcard.model.GiftCardTransactionUiModel

/**
 * The gift card transactions page: the list, whether it is empty, and the gift card and return
 * money totals of GiftCardTransactionListUiModel, each as a number and as its display text.
 */
data class GiftCardTransactionState(
    val giftCardTransactionList: List<GiftCardTransactionUiModel>,
    val isEmpty: Boolean,
    val giftCardMoneyInfo: String,
    val giftCardMoneyTotal: Double,
    val giftCardMoneyTotalString: String,
    val giftCardMoneyWallet: Double,
    val giftCardMoneyWalletString: String,
    val returnMoneyInfo: String,
    val returnMoneyWallet: Double,
    val returnMoneyWalletString: String,
)
