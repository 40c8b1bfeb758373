/*
 * Lets one class serve as many no-argument callbacks for a story layer view: the constructor's
 * typeId picks the branch that invoke runs, and an instance never changes it. Most branches pass
 * an event on to one of the view's optional callbacks (interaction start or end, buffer start or
 * end, load failure). Others refresh the child layers, build an items adapter, or build the layer
 * content. The class also acts as a LayerHost. Its public fields hold the context, config, view
 * registry, layer counters and load state that the layer builder reads and updates.
 */
package app.dispatch8

import androidx.core.view.children
import layer.StoryLayerChild
import layer.StoryLayerItemsAdapter
import android.content.Context
import app.peltedor.model.PeltedorItem
import app.peltedor.model.StoryLayerItem
import com.fentavio.peltedor.config.STRConfig
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import storylayer.LayerViewRegistry
import storyview.LayerHost
import storyview.LayerLoadState
import storyview.LayerResources
import storyview.LayerStoryGroup

/**
 * Both invoke and the LayerHost fields go through the same view, so callbacks and load state stay
 * tied to one story layer.
 */
class StoryInteractionForwarder(private val view: StoryLayerView,
    private val typeId: Int
) : Function0<Any?>, LayerHost {
    // What the layer builder (app.functions.DispatchingFunctionReference, kind 22) builds the
    // story's layer views with, and how far they have loaded.
    lateinit var context: Context
    /**
     * Starts as a new default STRConfig, so it is usable before anyone assigns it.
     */
    var config: STRConfig = STRConfig()
    var layerResources: LayerResources? = null
    var storyGroup: LayerStoryGroup? = null
    var peltedorItem: PeltedorItem? = null
    override var layerViewRegistry: LayerViewRegistry? = null
    var trackLoading: Boolean = false
    /**
     * Null until the builder sets the counters; code that uses them has to handle null.
     */
    override var pendingLayerCount: AtomicInteger? = null
    override var remainingLayerCount: AtomicInteger? = null
    override var state: LayerLoadState = LayerLoadState.Loading

    /** Registers [view] as the view of the layer [item]. */
    fun addLayerView(item: StoryLayerItem, view: storylayer.StoryLayerView) {
        // If the registry or its views are null, the call does nothing and the view is not stored.
        layerViewRegistry?.views?.put(item, view)
    }

    /**
     * Returns Unit for every id except 4, which returns the new adapter, and 17, which returns
     * whatever buildLayerContent returns.
     */
    override fun invoke(): Any? {
        return when (typeId) {
            0 -> {
                // A null callback makes this a no-op, and Unit is still returned.
                view.onUserInteractionStarted?.invoke()
                Unit
            }
            1 -> {
                view.onUserInteractionEnded?.invoke()
                Unit
            }
            2 -> {
                // Walks only the view's direct children and skips any that are not
                // StoryLayerChild; deeper descendants are not refreshed.
                for (child in view.children) {
                    if (child is StoryLayerChild) {
                        child.refresh()
                    }
                }
                Unit
            }
            3 -> {
                // The state is set before the callback runs, so a listener that reads currentState
                // already sees LoadFailed.
                view.currentState = LayerLoadState.LoadFailed
                view.onLayerLoadFail?.invoke()
                Unit
            }
            4 -> {
                // This is the adapter provider
                val adapter = StoryLayerItemsAdapter()
                // The adapter starts with an empty list, and layers come in through later updates.
                adapter.items = ArrayList()
                // Bound reference, so the adapter calls updateLayers on this same view.
                adapter.updateLayersCallback = view::updateLayers
                adapter.listener = StoryLayerListener(view, 1)
                adapter
            }
            5 -> {
                view.currentState = LayerLoadState.LoadFailed
                view.onLayerLoadFail?.invoke()
                Unit
            }
            6 -> {
                view.onUserInteractionStarted?.invoke()
                Unit
            }
            7 -> {
                view.onUserInteractionEnded?.invoke()
                Unit
            }
            8 -> {
                view.currentState = LayerLoadState.LoadFailed
                view.onLayerLoadFail?.invoke()
                Unit
            }
            9 -> {
                view.currentState = LayerLoadState.LoadFailed
                view.onLayerLoadFail?.invoke()
                Unit
            }
            10 -> {
                view.onUserInteractionStarted?.invoke()
                Unit
            }
            11 -> {
                view.currentState = LayerLoadState.LoadFailed
                view.onLayerLoadFail?.invoke()
                Unit
            }
            12 -> {
                view.onUserInteractionEnded?.invoke()
                Unit
            }
            13 -> {
                // Buffer end and start (id 15) only pass the event on; load state is left
                // unchanged.
                view.onBufferEnd?.invoke()
                Unit
            }
            14 -> {
                view.onUserInteractionStarted?.invoke()
                Unit
            }
            15 -> {
                view.onBufferStart?.invoke()
                Unit
            }
            16 -> {
                view.onUserInteractionEnded?.invoke()
                Unit
            }
            17 -> {
                // The result goes to the caller unchanged instead of Unit.
                view.buildLayerContent()
            }
            else -> {
                // Any id outside 0 to 17, including negative ones, is treated as a load failure.
                view.currentState = LayerLoadState.LoadFailed
                view.onLayerLoadFail?.invoke()
                Unit
            }
        }
    }
}
