/*
 * Handles a tap on one of two cart buttons of a reels group view, chosen by caseId. Case 0 runs
 * checkout handling and logs a checkout click. Any other value opens the cart when the config
 * allows it and logs a cart click.
 */
package app.peltedor.ui2

import analytics.CartAction
import app.peltedor.model.StoryLayerItem

class CartButtonAction(private val owner: PeltedorReelsGroupView, private val payload: StoryLayerItem, private val caseId: Int) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                owner.handleCheckoutClick()
                owner.peltedorTracker.trackEvent(
                    action = CartAction.CheckoutButtonClicked,
                    storyGroupItem = owner.peltedorGroupItem,
                    peltedorItem = owner.toPeltedorItem(),
                    storyLayerItem = payload,
                    cart = owner.cart
                )
            }
            else -> {
                // The cart click is tracked even when the cart is disabled and nothing opens.
                if (owner.config.product.isCartEnabled) {
                    owner.openCart(payload)
                }

                owner.peltedorTracker.trackEvent(
                    action = CartAction.CartButtonClicked,
                    storyGroupItem = owner.peltedorGroupItem,
                    peltedorItem = owner.toPeltedorItem(),
                    storyLayerItem = payload,
                    cart = owner.cart
                )
            }
        }
    }
}
