package app.giftcard.model

/**
 * The customer's gift cards with their total balance, as PreCheckoutUiMapper.mapGiftCards maps
 * them; status false with the error code and message when the server refused.
 */
data class TransactionResult(
    val giftCards: List<GiftCardListItemUiModel>,
    val errorCode: String,
    val errorMessage: String,
    val status: Boolean,
    val totalBalance: Double,
    val totalBalanceStr: String,
    val giftCardHelpPurchasingLink: String,
)
