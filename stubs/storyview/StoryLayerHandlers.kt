// Stand-in for the stories SDK renderer's layer callbacks (outside code, not served): each is
// bound to the LayerHost that builds the layers (the app's app.dispatch8.StoryInteractionForwarder)
// and tells it what a layer view reports (loaded, failed); the stand-in renderer sends no user
// reactions of its own.
package storyview

import java.util.concurrent.atomic.AtomicInteger
import storylayer.LayerViewRegistry
import storylayer.StoryLayerView

/** What builds a story's layer views: their registry and how far they have loaded. */
interface LayerHost {
    var state: LayerLoadState
    var pendingLayerCount: AtomicInteger?
    var remainingLayerCount: AtomicInteger?
    var layerViewRegistry: LayerViewRegistry?
}

/** How the forwarder's layers have loaded so far. */
enum class LayerLoadState { Loading, LoadFailed }

/** The resources the layer views draw with. */
class LayerResources

/** The story group whose layers are shown. */
class LayerStoryGroup(val id: String)

/** The kinds of [LayerEventHandler] that report a failed load. */
private val failKinds = setOf(3, 5, 8, 9, 11, 18)

/** A layer view's event of kind [kind]; a failed load marks the forwarder failed. */
class LayerEventHandler(private val forwarder: LayerHost, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind in failKinds) forwarder.state = LayerLoadState.LoadFailed
    }
}

/** Counts one layer as loaded. */
internal fun layerLoaded(forwarder: LayerHost) {
    forwarder.pendingLayerCount?.decrementAndGet()
}

/** Counts one layer as ready to show. */
internal fun layerReady(forwarder: LayerHost) {
    forwarder.remainingLayerCount?.decrementAndGet()
}

class LayerLoadHandler(private val kind: Int, private val forwarder: LayerHost, private val view: StoryLayerView) : () -> Unit {
    override fun invoke() {
        layerLoaded(forwarder)
        layerReady(forwarder)
    }
}

/** Load (0) or image ready (1) of an image layer. */
class ImageLayerLoadHandler(private val forwarder: LayerHost, private val view: StoryLayerView, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) layerLoaded(forwarder) else layerReady(forwarder)
}

/** Image ready (0) or load (1) of a media layer. */
class MediaLayerLoadHandler(private val forwarder: LayerHost, private val view: StoryLayerView, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 1) layerLoaded(forwarder) else layerReady(forwarder)
}

/** Load (0) or image ready (1) of a quiz layer. */
class QuizLayerLoadHandler(private val forwarder: LayerHost, private val view: StoryLayerView, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) layerLoaded(forwarder) else layerReady(forwarder)
}

class UserReactionHandler(private val forwarder: LayerHost, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(reaction: Any?) = Unit
}

class UserActionClickHandler(private val forwarder: LayerHost, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(action: Any?) = Unit
}

class SessionTimeHandler(private val forwarder: LayerHost, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(time: Any?) = Unit
}
