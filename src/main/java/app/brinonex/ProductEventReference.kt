/*
 * Adapts the feed view's onVerticalFeedProductEvent into a five-argument function, forwarding the
 * event, both optional callbacks, the cart and the cart item in the same order.
 */
package app.brinonex

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

class ProductEventReference(
    private val receiver: STRVerticalFeedView
) : Function5<PeltedorEvent, Function1<Any?, Unit>?, Function1<Any?, Unit>?, STRCart?, STRCartItem?, Unit> {
    /** As a bound reference to [STRVerticalFeedView.onVerticalFeedProductEvent] is built: its receiver. */
    constructor(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        receiver: STRVerticalFeedView,
        name: String,
        signature: String,
    ) : this(receiver)

    override fun invoke(
        p1: PeltedorEvent,
        p2: Function1<Any?, Unit>?, p3: Function1<Any?, Unit>?, p4: STRCart?, p5: STRCartItem?
    ) {
        // The cart and cart item may be null and are passed on as they are; this method itself
        // returns Unit.
        receiver.onVerticalFeedProductEvent(p1, p2, p3, p4, p5)
    }
}
