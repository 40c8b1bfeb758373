package caldevex

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel

/**
 * Bundles the payment methods, the cart and a help message together.
 */
data class CaldeVexMethod(
    val paymentMethodList: List<PaymentMethodUiModel>,
    val shoppingCart: ShoppingCartUiModel,
    val paymentMethodHelpMessage: String,
)
