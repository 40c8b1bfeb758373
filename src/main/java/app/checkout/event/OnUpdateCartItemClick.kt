/*
 * Event for a cart line's quantity change, carrying both quantity and selectedQuantity next to the
 * product and line ids.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

data class OnUpdateCartItemClick(
        val productId: Long,
        val shoppingCartItemId: Long,
        val quantity: Int,
        val selectedQuantity: Int,
        val cartItem: ShoppingCartItemUiModel
): CheckoutEvent
