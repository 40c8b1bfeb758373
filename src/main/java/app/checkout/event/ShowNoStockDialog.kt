package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

/**
 * Carries the whole cart; BasketFragment lists its out-of-stock lines in BasketNoStockDialogFragment.
 */
data class ShowNoStockDialog(
        val shoppingCart: ShoppingCartUiModel
): CheckoutAction
