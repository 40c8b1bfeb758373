/*
 * Handles a finished wishlist add or remove for the current story. It tracks the cart action with
 * the product stored at construction. When asked to, it then passes the updated product to the
 * layers of the story view at the current index. Finally, it hands that updated product to the
 * caller's callback.
 */
package app.peltedor.ui2

import app.ui.actions.CartAction
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

class WishlistEventLambda(
    val event: PeltedorEvent,
    val div: PeltedorReelsGroupView,
    val trackInteraction: Boolean,
    val onResult: ((STRProductItem) -> Unit)?,
    val item: STRProductItem
) : (STRProductItem) -> Unit {

    override fun invoke(updatedItem: STRProductItem) {
        val it = updatedItem
        // StoryWishlistAdded maps to WishlistAdded, and any other event is tracked as
        // WishlistRemoved.
        val cartAction = if (this.event == PeltedorEvent.StoryWishlistAdded) CartAction.WishlistAdded else CartAction.WishlistRemoved
        val peltedorReelsGroupView = this.div
        val tracker = peltedorReelsGroupView.peltedorTracker
        val peltedorGroupItem = peltedorReelsGroupView.peltedorGroupItem
        val peltedorItem = peltedorReelsGroupView.getPeltedorItemOf()
        val product = this.item
        tracker.track(
            cartAction,
            peltedorGroupItem,
            peltedorItem,
            payload = buildJsonObject {
                // The analytics payload uses the product held at construction, while the layers
                // and the callback get the updated item.
                putJsonArray("products", ProductListJsonLambda(product, peltedorReelsGroupView, 1))
            }
        )
        if (this.trackInteraction) {
            val recyclerView = peltedorReelsGroupView.getStoryGroupRecyclerView()
            val storyViewAt = recyclerView.findStoryViewAt(recyclerView.peltedorCurrentIndex)
            // If there is no story view or no layer manager, the layer step is skipped, but the
            // callback still runs.
            if (storyViewAt != null) {
                val layerManager = storyViewAt.layerManager
                if (layerManager != null) {
                    layerManager.forEachLayer(u3.l0_2(it, 4))
                }
            }
        }
        val callback = this.onResult
        if (callback != null) {
            callback.invoke(it)
        }
    }
}
