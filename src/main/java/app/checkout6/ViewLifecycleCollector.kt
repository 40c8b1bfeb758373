package app.checkout6

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.analytics.AnalyticsLogger

/**
 * Runs [block] on the fragment's view lifecycle while it is STARTED.
 * Any failure is reported via ViewHelpers.dispatchEvent, tagged with the fragment's tag.
 */
internal suspend fun ViewLifecycleCollector(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) = try {
    // Block is cancelled on STOP and restarted on each START; this returns only at DESTROYED.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
} catch (e: Throwable) {
    // Cancellation is rethrown unreported; other failures are reported.
    if (e is CancellationException) throw e
    ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
}
