// Stand-in for the stories SDK's story page (outside code, not served): a plain FrameLayout that
// keeps the layers added to it in order and the handlers the story list (StoryGroupRecyclerView)
// and the layer builder (StoryInteractionForwarder) set on it; nothing is drawn beyond the layer
// views themselves. The reels group view (PeltedorReelsGroupView) uses it as its page container:
// one page per story index, each with its layers' delegates, its viewed flag and its play time.
package app.dispatch8

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import app.peltedor.ui.LayerLoader
import storylyproducts.ProductRequest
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
        if (layer is LayerDelegate) lazyGroup?.let { group -> synchronized(group.layers) { group.layers[layer] = layer } }
        if (layer is View && layer.parent == null) addView(layer)
        if (animated) (layer as? View)?.alpha = 1f
    }

    /** Replaces the layers with [items] and reports how many were added. */
    fun updateLayers(items: List<*>) {
        layers.clear()
        lazyGroup?.let { group -> synchronized(group.layers) { group.layers.clear() } }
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

    /** The story shown, the index of the page shown and the tracker the pages report to. */
    var peltedorCurrentIndex: Int? = 0
    var selectedPosition: Int = 0
    var horizontalScrollActive: Boolean = false
    /** The app's tracker (tracking.PeltedorTracker). */
    var peltedorTracker: Any? = null
    /** The app's story group (app.peltedor.model.StoryGroupItem) the pages are built for. */
    var peltedorGroupItem: Any? = null
    private val pages = ArrayList<StoryLayerView>()

    /** Whether this page is playing, its layers' delegates, its story and play time. */
    var viewed: Boolean = false
    val lazyGroup: LayerDelegateGroup? = LayerDelegateGroup()
    /** The app's story (app.peltedor.model.PeltedorItem) loaded into this page. */
    var storyItem: Any? = null
    var currentTimeMs: Long = 0
    var durationMs: Long = 0

    /** The page of the story at [index], made when first asked for; null for no index. */
    fun getLayerContainer(index: Int?): StoryLayerView? {
        if (index == null || index < 0) return null
        while (pages.size <= index) pages += StoryLayerView(context)
        return pages[index]
    }

    /** Starts the pages over for [group]. */
    fun setupGroupItem(group: Any?) {
        peltedorGroupItem = group
        pages.clear()
    }

    /** Drops the pages and their layers. */
    fun resetLayers() {
        pages.forEach { it.layers.clear(); it.removeAllViews() }
        pages.clear()
        peltedorCurrentIndex = 0
    }

    /** Shows [item] on this page and reports its layers loaded. */
    fun load(item: Any?) {
        storyItem = item
        currentTimeMs = 0
        buildLayerContent()
    }

    fun pause() {
        viewed = false
        lazyGroup?.let { group -> synchronized(group.layers) { group.layers.values.forEach { it.onPause() } } }
    }

    /** Stops the page and drops its layers, as it leaves its container. */
    fun release() {
        pause()
        layers.clear()
        lazyGroup?.let { group -> synchronized(group.layers) { group.layers.clear() } }
        removeAllViews()
    }

    /** The app's handler of a layer's product request, with the story group the pages are built for. */
    internal var onProductsRequested: ((Any?, ProductRequest) -> Unit)? = null

    /** The products the page's product layers show. */
    internal val productController = ProductController()

    /** Adds a layer's loader (shown over the page like its other layers). */
    fun addLoader(loader: LayerLoader) = addLayer(loader)

    /** Whether a layer of the page is being interacted with (set by updateLayerInteraction). */
    var layerInteracting: Boolean = false

    /** The page is done: the story list moves on. */
    fun next() {
        onCompleted?.invoke()
    }

    fun updateTime(currentTimeMs: Long, durationMs: Long) {
        this.currentTimeMs = currentTimeMs
        this.durationMs = durationMs
        onSessionTimeUpdated?.invoke((currentTimeMs / 1000).toInt())
    }

    companion object {
        /** Records whether [layer] of [page] is being interacted with; [mask] is the SDK's default-argument mask. */
        @JvmStatic
        fun updateLayerInteraction(page: StoryLayerView, layer: View, interacting: Boolean, mask: Int) {
            page.layerInteracting = interacting
        }
    }

    /** What the page shows, drawn into a bitmap; null before it is laid out. */
    fun getBitmap(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }
}

/** A layer of a page that follows the page's playback. */
interface LayerDelegate {
    fun onStart() {}
    fun onPause() {}
    fun onResume() {}
    /** A playback command for the layer (a layer.SeekTo). */
    fun onEvent(event: Any) {}
}

/** The layers' delegates of one page, by layer; a command goes to each of them. */
class LayerDelegateGroup {
    val layers: MutableMap<Any, LayerDelegate> = LinkedHashMap()

    fun dispatch(event: Any) {
        synchronized(layers) { layers.values.forEach { it.onEvent(event) } }
    }
}

/**
 * The products of a page's product layers: those asked for ([products]) become the ones shown
 * ([pendingProducts]) once [load] runs.
 */
class ProductController {
    var isLoaded: Boolean = false
    var pendingProducts: List<Any?> = ArrayList()
    var products: List<Any?>? = null

    /** Takes the products asked for as the ones shown; [delayMs] is how long the SDK waits first (none here). */
    fun load(delayMs: Long) {
        pendingProducts = products.orEmpty()
        isLoaded = true
    }
}
