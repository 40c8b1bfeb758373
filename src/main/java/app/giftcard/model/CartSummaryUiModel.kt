package app.giftcard.model

/** The basket after a gift card was added, as PreCheckoutUiMapper.mapCartSummary maps it. */
data class CartSummaryUiModel(
    val shoppingCartStatus: Boolean,
    val cartItemCount: Int,
    val addedLineItemCount: Int,
    val shoppingCartId: Long,
)
