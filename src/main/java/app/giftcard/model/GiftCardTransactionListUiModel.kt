/*
 * Immutable transaction screen data: a transaction list, info texts, and gift-card and return
 * money amounts each kept as Double and String.
 */
package app.giftcard.model

data class GiftCardTransactionListUiModel(

  val giftCardMoneyInfo: String,

  val giftCardTransactionList: List<GiftCardTransactionUiModel>,

  val giftCardMoneyTotal: Double,

  val giftCardMoneyTotalString: String,

  val giftCardMoneyWallet: Double,

  val giftCardMoneyWalletString: String,

  val returnMoneyInfo: String,

  val returnMoneyWallet: Double,

  val returnMoneyWalletString: String
)
