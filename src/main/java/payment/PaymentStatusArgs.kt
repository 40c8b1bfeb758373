package payment

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

/**
 * What the payment status screen is opened with: the cart that was paid (none when it was not
 * kept) and the payment type, which its purchase event reports.
 */
data class PaymentStatusArgs(
    val shoppingCart: ShoppingCartUiModel?,
    val paymentType: String,
)
