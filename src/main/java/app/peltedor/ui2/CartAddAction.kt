/*
 * Wraps a cart-add completion as a one-argument function. invoke casts its argument to the type
 * its kind expects, then logs a tracking event through the view's a_3. That event carries the
 * item, its index, the view's group item, b0_2.v(view), the layer and the view's cart. Only then
 * does it forward the same argument to callback.
 */
package app.peltedor.ui2

import tracking.CartAction
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import kotlin.jvm.internal.Lambda
import app.peltedor.model.p1_2

// Reports the cart result to the tracker, then hands it on: kind 0 handles a failed add, any other kind a successful one.
class CartAddAction(
    val view: b0_2,
    val item: STRCartItem,
    val index: Int,
    val layer: p1_2,
    val callback: (Any?) -> Unit,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A kind-0 instance must receive an STRCartEventResult; any other value throws
                // ClassCastException before anything is tracked or forwarded.
                val result = p1 as STRCartEventResult
                view.a_3.a(
                    CartAction.ProductCartAddFailed,
                    item,
                    index,
                    view.peltedorGroupItem,
                    b0_2.v(view),
                    layer,
                    view.cart
                )
                callback(result)
            }
            else -> {
                // Every kind but 0 must receive an STRCart, with the same failure on a wrong type.
                val cart = p1 as STRCart
                view.a_3.a(
                    CartAction.ProductCartAdded,
                    item,
                    index,
                    view.peltedorGroupItem,
                    b0_2.v(view),
                    layer,
                    view.cart
                )
                callback(cart)
            }
        }
    }
}
