package app.peltedor.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.peltedor.model.StoryGroupItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * The player of the stories' bar: plays the cover video of the group on screen ([currentGroup])
 * on [player], shown in [playerView]. A play waiting to start can be called off
 * ([cancelPendingPlay]); once the player is released, [onReleased] is told the group it played.
 * The bar's timer and group callbacks are kept for the views that drive it.
 */
class VisibleGroupLoader() {
    var context: Context? = null
    var groupsView: View? = null

    /** As the bar builds it for itself: its context and the bar. */
    constructor(context: Context, groupsView: View) : this() {
        this.context = context
        this.groupsView = groupsView
    }

    var player: ExoPlayer? = null
    var playerView: View? = null
    var playerListener: Player.Listener? = null
    var onReleased: ((StoryGroupItem?) -> Unit)? = null
    var currentGroup: StoryGroupItem? = null
    var timer: Any? = null
    var onGroupChanged: Any? = null
    var groupRepository: Any? = null

    private val handler = Handler(Looper.getMainLooper())

    /** The play waiting to start, if any. */
    var pendingPlay: Runnable? = null

    fun cancelPendingPlay() {
        pendingPlay?.let { handler.removeCallbacks(it) }
        pendingPlay = null
    }

    /** Forgets the group played, calling off its play if it has not started. */
    fun clear() {
        cancelPendingPlay()
        currentGroup = null
    }

    /**
     * The bar came to rest with [visibleItems] on screen: [group], the first of them that can take
     * focus, becomes the group to play, and a play still waiting for another group is called off.
     */
    fun update(group: StoryGroupItem?, visibleItems: List<StoryGroupItem>) {
        if (group == null || group.groupId == currentGroup?.groupId) return
        cancelPendingPlay()
        currentGroup = group
    }
}
