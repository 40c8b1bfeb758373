package app.giftcard.model

/**
 * One movement of a gift card in the transactions list: each value (…Text) with the label shown
 * before it.
 */
data class GiftCardTransactionUiModel(
  val modelId: Double,
  val movementText: String,
  val sumText: String,
  val orderNumberText: String,
  val cardNoText: String,
  val transactionDateText: String,
  val detailText: String,
  val movementMade: String,
  val sum: String,
  val orderNumber: String,
  val cardNo: String,
  val transactionDate: String
)
