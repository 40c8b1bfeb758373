/*
 * Checkout action holding a product id and a shopping cart item model.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

data class ShowDeletePromotionDialog(
    val productId: Long,
    val shoppingCartItem: ShoppingCartItemUiModel
) : CheckoutAction
