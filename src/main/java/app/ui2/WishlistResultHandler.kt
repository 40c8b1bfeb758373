/*
 * Receives wishlist callbacks for a product view and posts their handling through that view
 * instead of running it inline. Kind 0 passes on a wishlist event result. Any other kind passes a
 * possibly null product item, with the item before the view in the runnable's arguments.
 */
package app.ui2

import app.dispatch10.DispatchRunnable
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult

class WishlistResultHandler(
    private val owner: ProductView,
    private val kind: Int,
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as STRWishlistEventResult
                owner.post(DispatchRunnable(1, owner, result))
            }
            else -> {
                val item = value as STRProductItem?
                val productView = owner
                productView.post(DispatchRunnable(2, item, productView))
            }
        }
    }
}
