package tracking

import app.peltedor.model.StoryGroupItem

/**
 * Reports each story group of the bar once, the first time it is on screen while the bar is
 * visible ([onVisible] answers that).
 */
class StoryGroupImpressionManager(private val tracker: PeltedorTracker) {
    var onVisible: (() -> Any?)? = null

    private val reported = mutableSetOf<String>()

    fun track(groups: List<StoryGroupItem>) {
        if (onVisible?.invoke() == false) return
        groups.filter { reported.add(it.groupId) }.forEach { tracker.track(CartAction.Impression, it, null) }
    }
}
