/*
 * Checkout event carrying a product id, a cart item id and model, and two origin strings.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

data class OnDeleteCartItemClick(
    val productId: Long,
    val shoppingCartItemId: Long,
    val cartItem: ShoppingCartItemUiModel,
    val buttonDeletedFrom: String,
    val source: String,
) : CheckoutEvent
