/*
 * Holds a story view's navigation and progress callbacks, its press tracker and its GestureState.
 * Assigning peltedorItem, even the same item again, calls resetPressState, so each item starts
 * with no pending runnables and no leftover gesture type. The actionHandler getter throws
 * IllegalStateException until pressAction has been set.
 */
package peltedor.touch

import app.peltedor.ui2.FeedActionReference
import app.peltedor.ui2.FeedLambda
import app.peltedor.ui2.ReferenceCallback
import app.peltedor.model.PeltedorItem
import gesture.GestureState
import kotlin.properties.Delegates

internal class StoryGestureController {

    var storyProgress: FeedActionReference? = null

    var onStoryNext: FeedActionReference? = null
    var onStoryPrevious: FeedActionReference? = null

    var pressAction: StoryPressTracker? = null

    /** The press tracker under the name the reels view's observer sets and reads it by. */
    var actionHandler: StoryPressTracker
        get() = checkNotNull(pressAction)
        set(value) {
            pressAction = value
        }

    var longPressListener: ReferenceCallback? = null

    var gestureHandler : FeedLambda? = null
    var state: GestureState? = null
    internal var peltedorItem: PeltedorItem? by Delegates.observable<PeltedorItem?>(null) { _, _, _ ->
        resetPressState()
    }

    fun resetPressState() {
        val s = state ?: return
        // Removes every pending callback and message on this handler, so nothing queued for the
        // previous item runs afterwards.
        s.mainHandler.removeCallbacksAndMessages(null)
        s.gestureType = null
        s.pressRunnable = null
    }
}
