/*
 * Forwards a wishlist event and its product to the group view's wishlistCallback and wraps the
 * caller's two optional completion lambdas. The two branches differ only in the boolean passed to
 * WishlistResultLambda, which is true for case 0 and false otherwise. When wishlistCallback is
 * null, nothing runs and neither completion is called.
 */
package app.peltedor.ui2

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

class ProductEventHandler(private val owner: PeltedorReelsGroupView, private val caseId: Int) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (caseId) {
            0 -> {
                // p3 goes into the result wrapper and p4 into the event wrapper, and either may be
                // null.
                val peltedorEvent = p1 as PeltedorEvent
                val product = p2 as STRProductItem?
                p3 as ((ex: Exception?) -> Unit)?
                p4 as ((ex: Exception?) -> Unit)?

                owner.wishlistCallback?.invoke(
                    peltedorEvent,
                    product,
                    WishlistResultLambda(peltedorEvent, owner, true, p3, product),
                    WishlistEventLambda(owner, p4, product, 0)
                )
            }
            else -> {
                val peltedorEvent = p1 as PeltedorEvent
                val product = p2 as STRProductItem?
                p3 as ((ex: Exception?) -> Unit)?
                p4 as ((ex: Exception?) -> Unit)?

                owner.wishlistCallback?.invoke(
                    peltedorEvent,
                    product,
                    WishlistResultLambda(peltedorEvent, owner, false, p3, product),
                    WishlistEventLambda(owner, p4, product, 0)
                )
            }
        }
    }
}
