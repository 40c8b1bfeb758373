package help

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException
import app.flow4.EventBus
import app.util7.ViewHelpers

/**
 * Collects while the view lifecycle is started; a failure is reported with the fragment tag.
 */
suspend fun HelpLifecycleCollector(i: Int, fragment: HelpFragment, helpFragment: HelpFragment) {
    // runCatching also catches CancellationException, so it is rethrown below without being
    // reported; other failures are reported.
    val result = runCatching {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HelpStateCollector(i, helpFragment)
        }
    }
    val error = result.exceptionOrNull()
    if (error is CancellationException) throw error
    if (error != null) {
        val tag = fragment.tag ?: ""
        ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
    }
}
