/*
 * Runs one ExploreStateCollector each time the fragment's view reaches STARTED and cancels it when
 * the view drops below that state. Failures other than cancellation are reported as a screen
 * error. It reads viewLifecycleOwner, so it may only run while the fragment's view exists.
 */
package app.bodysize

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus as EventDispatcher
import errors.ScreenErrorEvent
import app.analytics.AnalyticsLogger as DefaultEventTarget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollector(
    private val fragment: Fragment,
    private val variant: Int,
    private val host: ExploreBustFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ExploreStateCollector(host, variant).invoke(this)
            }
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown here. A stopped or
            // destroyed view then ends the coroutine normally instead of being reported as a
            // failure.
            if (it is CancellationException) throw it
            // A failed collection is reported under the fragment's tag.
            EventDispatcher.dispatchEvent(ScreenErrorEvent(fragment.tag.orEmpty()), DefaultEventTarget)
        }
    }
}
