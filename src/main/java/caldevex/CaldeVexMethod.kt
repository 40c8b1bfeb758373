package caldevex

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

/**
 * Bundles the tokenized cards, the cart and a help message together.
 */
data class CaldeVexMethod(
    val paymentMethodList: List<TokenizedCreditCard>,
    val shoppingCart: ShoppingCartUiModel,
    val paymentMethodHelpMessage: String,
)
