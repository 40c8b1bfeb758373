/*
 * A no-argument function whose result depends on kind. Kind 0 builds the impression manager and
 * sets its onVisible to a kind-1 supplier. Any other kind returns the result of the recycler
 * view's onVisibilityCheck, or null when that is unset.
 */
package app.reels

import tracking.StoryGroupImpressionManager

internal class StoryGroupSupplier(
    private val recyclerView: StoryGroupRecyclerView,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val impressionManager = StoryGroupImpressionManager(recyclerView.peltedorTracker)
                impressionManager.onVisible = StoryGroupSupplier(recyclerView, 1)
                impressionManager
            }
            else -> recyclerView.onVisibilityCheck?.invoke()
        }
    }
}
