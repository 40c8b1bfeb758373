/*
 * Handles two callbacks by kind: kind 0 passes a cart to the feed view's updateCart, and any other
 * kind records a product's wishlist flag in the product manager's pendingSet. Both then forward
 * the same value to the optional callback.
 */
package app.brinonex

import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

class CartAndWishlistListener(
    private val view: STRVerticalFeedView,
    private val callback: Function1<Any?, Unit>?,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val cart = p1 as STRCart?
                cart?.let { view.updateCart(it) }
                callback?.invoke(cart)
            }
            else -> {
                val product = p1 as STRProductItem?
                val isWishlist = product?.wishlist ?: false
                val dataManager = view.reelsDataManager.getProductManager()
                // A null product reads as not wishlisted, but the let blocks then skip it, so
                // pendingSet changes only for a non-null product; the callback still gets the
                // null.
                if (isWishlist) {
                    product?.let { dataManager.pendingSet += it.productId }
                } else {
                    product?.let { dataManager.pendingSet -= it.productId }
                }
                callback?.invoke(product)
            }
        }
    }
}
