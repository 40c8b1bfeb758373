/*
 * Event pairing a cart line with a no-argument callback, favResult.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

data class OnFavoriteClick(
        val cartItem: ShoppingCartItemUiModel,
        val favResult: () -> Unit
): CheckoutEvent
