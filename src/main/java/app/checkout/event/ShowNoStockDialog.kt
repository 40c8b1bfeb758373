package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

/**
 * Carries the whole cart. BasketFragment's effect collector ignores this action.
 */
data class ShowNoStockDialog(
        val shoppingCart: ShoppingCartUiModel
): CheckoutAction
