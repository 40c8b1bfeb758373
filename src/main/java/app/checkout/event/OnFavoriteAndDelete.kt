/*
 * Event holding a cart line, its product id and two origin strings.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

data class OnFavoriteAndDelete(
    val productId: Long,
    val cartItem: ShoppingCartItemUiModel,
    val buttonDeletedFrom: String,
    val source: String
): CheckoutEvent
