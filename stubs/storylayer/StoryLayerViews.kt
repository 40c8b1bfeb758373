// Stand-in for the stories SDK renderer's layer views (outside code, not served): each view is a
// plain FrameLayout that holds the layer it shows and the callbacks the layer builder of
// app.functions.DispatchingFunctionReference sets; binding a layer item signals its load.
package storylayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.common.Player
import com.fentavio.peltedor.config.STRConfig
import storymodel.StoryAdContent
import storymodel.StoryAdLayer
import storymodel.TextLayerContent
import storyview.LayerResources
import storyview.LayerStoryGroup

/** A view that shows one layer of a story. */
open class StoryLayerView(context: Context) : FrameLayout(context) {
    var onLayerLoad: () -> Unit = {}
    var onLayerLoadFail: (() -> Unit)? = null
    var onImageReady: (() -> Unit)? = null
    var onUserReaction: ((Any?) -> Unit)? = null
    var onUserActionClicked: ((Any?) -> Unit)? = null
    var onUserInteractionStarted: (() -> Unit)? = null
    var onUserInteractionEnded: (() -> Unit)? = null
    /** The layer item shown (the app's app.peltedor.model.StoryLayerItem). */
    var peltedorLayerItem: Any? = null

    /** Shows [item]'s layer and reports it loaded. */
    open fun bind(item: Any) {
        peltedorLayerItem = item
        onLayerLoad()
    }

    /** Drops the shown layer. */
    open fun reset() {
        peltedorLayerItem = null
        removeAllViews()
    }
}

class PeltedorImageQuizLayer(context: Context, val config: STRConfig, val layerResources: LayerResources?) : StoryLayerView(context)

class PeltedorTextLayer(context: Context, val config: STRConfig) : StoryLayerView(context)

class TextLayerView(context: Context, val config: STRConfig) : StoryLayerView(context)

class ImageLayer(context: Context, val config: STRConfig) : StoryLayerView(context) {
    /** The app's emoji layer shown. */
    lateinit var peltedorLayer: Any
}

class ImageLayerView(
    context: Context,
    val config: STRConfig,
    val storyGroup: LayerStoryGroup?,
    val layerResources: LayerResources?,
) : StoryLayerView(context) {
    var peltedorItem: Any? = null
}

/** The two-button layer: a title over two buttons on a coloured container. */
class StoryLayerViewNew(context: Context, val config: STRConfig, val layerResources: LayerResources?) : StoryLayerView(context) {
    /** The app's layer shown. */
    lateinit var peltedorLayer: Any
    val containerView: FrameLayout = FrameLayout(context).also { addView(it) }
    var overlayView: View? = null
    val titleView: TextView = TextView(context).also { containerView.addView(it) }
    val firstButton: TextView = TextView(context).also { containerView.addView(it) }
    val secondButton: TextView = TextView(context).also { containerView.addView(it) }

    /** The title sizes in dp that a layer's text size index picks from. */
    val textSizes: List<Int> = listOf(14, 16, 18, 20, 24)
}

class StoryLayerItemView(context: Context, val config: STRConfig, val layerResources: LayerResources?) : StoryLayerView(context) {
    lateinit var peltedorLayer: TextLayerContent
    val textView: TextView = TextView(context).also { addView(it) }
}

class PeltedorCountDownLayer(
    context: Context,
    val peltedorItem: Any?,
    val storyGroupId: String,
    val config: STRConfig,
    val layerResources: LayerResources?,
) : StoryLayerView(context)

class StoryImageLayerView(context: Context, val config: STRConfig, val layerResources: LayerResources?) : StoryLayerView(context)

class StoryProductCardView(context: Context, val config: STRConfig) : StoryLayerView(context) {
    var onUserTapPoint: (() -> Unit)? = null
    var peltedorItem: Any? = null
    /** The product card layer shown. */
    lateinit var peltedorLayer: Any
    var peltedorProductLayerItem: Any? = null
}

class StoryMediaLayerView(context: Context, val config: STRConfig) : StoryLayerView(context)

class PeltedorTextSpanLayer(context: Context, val config: STRConfig, val layerResources: LayerResources?) : StoryLayerView(context)

class StoryCommentView(context: Context, val config: STRConfig) : StoryLayerView(context) {
    var onExtractBackgroundBitmap: (() -> Unit)? = null
    /** The app's swipe action layer shown. */
    lateinit var peltedorLayer: Any
}

/** The video layer: buffering and play time are reported through its callbacks. */
class VideoController(context: Context, val peltedorItem: Any?, val storyGroup: LayerStoryGroup) : StoryLayerView(context) {
    var onVideoReady: (() -> Unit)? = null
    var onBufferStart: (() -> Unit)? = null
    var onBufferEnd: (() -> Unit)? = null
    var onSessionTimeUpdated: ((Any?) -> Unit)? = null
    /** The video's player, while one is set. */
    @JvmField var player: Player? = null
    /** The play time in milliseconds, counted in 200 ms ticks while the player plays. */
    @JvmField var sessionTime: Long = 0
    private val ticks = Handler(Looper.getMainLooper())

    companion object {
        /** The handler the play-time ticks are posted on. */
        @JvmStatic
        fun getHandler(controller: VideoController): Handler = controller.ticks
    }
}

class StoryAdLayerView(context: Context) : StoryLayerView(context) {
    var onAdReady: (() -> Unit)? = null
    lateinit var peltedorLayer: StoryAdLayer
    var adView: StoryAdContent? = null
}

class PeltedorCountDownLayerAlt(context: Context, val config: STRConfig, val layerResources: LayerResources?) : StoryLayerView(context)

/** The layer views of the shown story by their layer items; [submit] runs a change to them. */
class LayerViewRegistry {
    val views: LinkedHashMap<Any, StoryLayerView> = LinkedHashMap()

    fun submit(task: Runnable) = synchronized(views) { task.run() }
}
