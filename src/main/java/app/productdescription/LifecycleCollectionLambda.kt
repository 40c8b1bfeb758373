/*
 * Collects a description flow only while the fragment's view is at least STARTED, restarting after
 * each stop, and turns failures into a dispatched event.
 */
package app.productdescription

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import analytics.event4.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

private data class LifecycleCollectionLambda(private val viewModel: ProductDescriptionFragment, private val fragment: ProductDescriptionFragment, private val index: Int) {
    suspend operator fun invoke() {
        // Failures other than cancellation are reported through the event bus rather than
        // rethrown; cancellation is rethrown.
        runCatching {
            // Suspends until the view lifecycle is destroyed; index picks stateFlow (0) or
            // updateFlow (any other) inside StateCollectionLambda.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StateCollectionLambda(viewModel, index).invoke()
            }
        }.onFailure {
            if (it is CancellationException) throw it
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
