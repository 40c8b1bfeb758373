/*
 * Checkout event wrapping one shopping cart item; equality and hash depend only on that item, so
 * two events for equal items compare equal.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

class ProductDetailClick(
    val cartItem: ShoppingCartItemUiModel,
) : CheckoutEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is ProductDetailClick) return false
        else if (cartItem != other.cartItem) return false
        return true
    }

    override fun hashCode() = cartItem.hashCode()

    override fun toString() = "OnProductDetailClick(cartItem=$cartItem)"
}
