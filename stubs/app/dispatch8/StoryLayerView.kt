// Stand-in for the stories SDK's story page (outside code, not served): a plain FrameLayout that
// keeps the layers added to it in order and the handlers the story list (StoryGroupRecyclerView)
// and the layer builder (StoryInteractionForwarder) set on it; nothing is drawn beyond the layer
// views themselves.
package app.dispatch8

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import storyview.LayerLoadState

open class StoryLayerView(context: Context) : FrameLayout(context) {
    var onNextClick: ((Int) -> Unit)? = null
    var onSessionTimeUpdated: ((Int) -> Unit)? = null
    var onBufferStart: (() -> Unit)? = null
    var onBufferEnd: (() -> Unit)? = null
    var onLayerLoadBegin: (() -> Unit)? = null
    var onLayerLoadFail: (() -> Unit)? = null
    var onCompleted: (() -> Unit)? = null
    /** Takes the app's layer item (app.peltedor.model.StoryLayerItem), the text and the items picked. */
    var onUserActionClicked: ((Nothing, String?, List<String>?) -> Unit)? = null
    var onUserInteractionStarted: (() -> Unit)? = null
    var onUserInteractionEnded: (() -> Unit)? = null
    var onAllLayersAdded: ((Int) -> Unit)? = null
    var onAllLayersLoaded: (() -> Unit)? = null
    /** The app's reaction handler (a gw0.h_2 in the story list). */
    var onUserReaction: Any? = null
    var onMetadataPartsReady: ((List<*>) -> Unit)? = null
    /** The app's wishlist handler (a gw0.g_2 in the story list). */
    var onWishlistUpdate: Any? = null

    var currentState: LayerLoadState = LayerLoadState.Loading

    /** The layers added, in order. */
    val layers: MutableList<Any> = ArrayList()

    /** Adds [layer]; a layer that is a view is shown on top of the others. */
    fun addLayer(layer: Any) = addLayer(layer, false)

    fun addLayer(layer: Any, animated: Boolean) {
        layers += layer
        if (layer is View && layer.parent == null) addView(layer)
        if (animated) (layer as? View)?.alpha = 1f
    }

    /** Replaces the layers with [items] and reports how many were added. */
    fun updateLayers(items: List<*>) {
        layers.clear()
        removeAllViews()
        items.filterNotNull().forEach { addLayer(it) }
        onAllLayersAdded?.invoke(layers.size)
    }

    /** Shows the layers added so far, then reports them loaded. */
    fun buildLayerContent() {
        onLayerLoadBegin?.invoke()
        layers.filterIsInstance<View>().filter { it.parent == null }.forEach { addView(it) }
        onAllLayersLoaded?.invoke()
    }

    fun setLayerVisibility(visible: Boolean) {
        for (i in 0 until childCount) getChildAt(i).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
