/*
 * Collects one of the fragment's view-model flows only while its view lifecycle is at least
 * STARTED. repeatOnLifecycle cancels the collection when the view stops and restarts it when it
 * starts again. Each value goes to a ResendEffectCollector carrying the matching kind. Other
 * failures are reported through ViewHelpers.
 */
package app.jalmevel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CancellationException

class LifecycleCollector(
    val fragment: PriteRixResendFragment,
    val screen: PriteRixResendFragment,
    val kind: Int
) {
    suspend fun collect() {
        val kind = kind
        val screen = screen
        val fragment = fragment
        runCatching {
            fragment.viewLifecycleOwner.lifecycle
                .repeatOnLifecycle(Lifecycle.State.STARTED) {
                    when (kind) {
                        // collectLatest cancels work for the previous value when a newer one
                        // arrives. kind 0 collects priteRixViewState, 1 uiState, anything else
                        // eventStream.
                        0 -> screen.viewModel.priteRixViewState.collectLatest(
                            ResendEffectCollector(0, screen)
                        )
                        1 -> screen.viewModel.uiState.collectLatest(
                            ResendEffectCollector(1, screen)
                        )
                        else -> screen.viewModel.eventStream.collectLatest(
                            ResendEffectCollector(2, screen)
                        )
                    }
                }
        }.exceptionOrNull()?.let {
            // Cancellation is rethrown so that lifecycle teardown and scope cancellation stop the
            // coroutine instead of being reported as errors.
            if (it is CancellationException) throw it
            val tag = fragment.getTag()
            // A fragment without a tag reports with an empty string.
            ViewHelpers.dispatchEvent(EventBus(tag ?: ""), AnalyticsLogger)
        }
    }
}
