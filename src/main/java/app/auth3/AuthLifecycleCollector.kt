/*
 * Collects one view-model flow, picked by result (0 primary, 1 effects, else secondary), while the
 * view lifecycle is STARTED. Cancellation is rethrown. Any other failure dispatches an EventBus
 * event tagged with the fragment tag, or an empty tag when it is null.
 */
package app.auth3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

suspend fun AuthLifecycleCollector(result: Int, authFragment: AuthFragment, viewControllerRef: AuthFragment) {
    val outcome = runCatching {
        authFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AuthScopeCollector(result, viewControllerRef)
        }
    }
    outcome.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    if (outcome.isFailure) {
        val tag = authFragment.tag ?: ""
        ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
    }
}
