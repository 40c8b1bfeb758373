package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

/**
 * Checkout event carrying the shopping cart for an open-no-stock click.
 */
data class OnOpenNoStockClick(val shoppingCart: ShoppingCartUiModel): CheckoutEvent
