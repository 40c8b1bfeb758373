/*
 * Handles taps on a story layer view. Kind 0 always reports an interaction start and a tap point,
 * while any other kind also reports a product-tag click and runs the layer's click action.
 */
package app.peltedor.ui

import android.view.View
import app.events.CartAction
import app.util9.ViewHelpers

internal class LayerClickListener(private val owner: StoryLayerView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.onUserInteractionStarted.invoke()
                owner.onUserTapPoint.invoke()
            }
            else -> {
                // While interaction is blocked, the start and tap-point callbacks are skipped, but
                // the reaction and click action below still run.
                if (!owner.isInteractionBlocked) {
                    owner.onUserInteractionStarted.invoke()
                    owner.onUserTapPoint.invoke()
                }
                owner.onUserReaction(CartAction.ProductTagClicked, owner.peltedorLayerItem, null, null, null)
                ViewHelpers.invokeClickAction(owner, owner.peltedorLayerItem, null, 6)
            }
        }
    }
}
