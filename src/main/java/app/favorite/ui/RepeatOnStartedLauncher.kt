package app.favorite.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

internal class RepeatOnStartedLauncher(
    private val fragment: FavoriteContainerFragment,
    private val host: FavoriteContainerFragment,
    private val caseIndex: Int,
) {
    suspend fun launch() {
        runCatching {
            // Reruns the collector each time the view lifecycle reaches STARTED and cancels it on
            // STOPPED; this call suspends until the view is destroyed.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoriteCollector(host, caseIndex)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            // Any failure is reported with the fragment tag instead of being rethrown
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}

/** Collects the container's stream of the given case (FavoriteContainerSuspendFunction's variants). */
internal suspend fun CoroutineScope.favoriteCollector(fragment: FavoriteContainerFragment, caseIndex: Int) =
    FavoriteContainerSuspendFunction(fragment, caseIndex)(this)
