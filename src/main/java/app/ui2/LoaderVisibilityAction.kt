/*
 * Hides the layer's loading view for kind 0 and shows it for any other kind; GONE also frees its
 * layout space.
 */
package app.ui2

import android.view.View

class LoaderVisibilityAction(
    private val owner: ProductLayerView,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> ProductLayerView.loadingView(owner).visibility = View.GONE
            else -> ProductLayerView.loadingView(owner).visibility = View.VISIBLE
        }
    }
}
