package app.productdescription

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import analytics.event4.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers

private data class LifecycleCollectionLambda(private val viewModel: ProductDescriptionFragment, private val fragment: ProductDescriptionFragment, private val index: Int) {
    suspend operator fun invoke() {
        // Failures, cancellation included, are reported through the event bus rather than
        // rethrown.
        runCatching {
            // Collects only while the view is STARTED and restarts from scratch each time it
            // starts again.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StateCollectionLambda(viewModel, index).invoke()
            }
        }.onFailure {
            ViewHelpers.dispatchEvent(EventBus(fragment.tag.orEmpty()), AnalyticsLogger)
        }
    }
}
