package tracking

import android.content.Context
import app.peltedor.model.PeltedorItem
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.StoryLayerItem
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.verticalfeed.PeltedorVerticalFeedInit
import kotlinx.serialization.json.JsonObject

/**
 * The stories' event tracker: each action the reels and the feed report is kept in [tracked] with
 * its data, and handed to the app's listener ([onEvent]) as the SDK's event with the group, story
 * and component it concerns. (The SDK's own analytics server is not reached from here.)
 */
class PeltedorTracker(
    private val context: Context,
    private val onEvent: (PeltedorEvent, StoryGroup?, Story?, StoryComponent?) -> Any?,
    private val onProductEvent: (PeltedorEvent, ((Any?) -> Unit)?, ((Any?) -> Unit)?, STRCart?, STRCartItem?) -> Unit,
) {
    /** The feed's settings, once the feed is set up. */
    var peltedorInit: PeltedorVerticalFeedInit? = null

    /** What was tracked, oldest first: the action's name and its data. */
    val tracked = mutableListOf<Pair<String, JsonObject?>>()

    fun track(
        action: CartAction,
        group: StoryGroupItem?,
        story: PeltedorItem?,
        layer: StoryLayerItem? = null,
        component: StoryComponent? = null,
        parameters: JsonObject? = null,
        payload: JsonObject? = null,
        cart: STRCart? = null,
    ) {
        tracked += action.name to (parameters ?: payload)
        val event = action.event ?: return
        onEvent(event, group?.toStoryGroup(), story?.toStory(), component ?: layer?.let { it.layer.toStoryComponent(it) })
    }

    /** The SDK's [event] itself, as a click on a bar group reports it. */
    fun trackEvent(event: PeltedorEvent, group: StoryGroupItem?, story: PeltedorItem?) {
        tracked += event.name to null
        onEvent(event, group?.toStoryGroup(), story?.toStory(), null)
    }

    companion object {
        /**
         * The SDK's [event] on a story's [layer], with its payload and cart, in the form the merged
         * product callbacks call it (the arguments left out passed as null, the defaults' mask last).
         */
        @JvmStatic
        fun trackEvent(
            tracker: PeltedorTracker, event: PeltedorEvent, group: StoryGroupItem?, story: PeltedorItem?,
            layer: StoryLayerItem?, component: StoryComponent?, payload: JsonObject?, parameters: JsonObject?,
            cartItem: STRCartItem?, onSuccess: Any?, cart: STRCart?, onFail: Any?, defaults: Int,
        ) {
            tracker.tracked += event.name to (parameters ?: payload)
            tracker.onEvent(event, group?.toStoryGroup(), story?.toStory(), component ?: layer?.let { it.layer.toStoryComponent(it) })
        }
    }

    fun track(event: ViewEvent, group: StoryGroupItem?, story: PeltedorItem?, extraData: JsonObject? = null) {
        tracked += event.name to extraData
        onEvent(event.event ?: return, group?.toStoryGroup(), story?.toStory(), null)
    }
}
