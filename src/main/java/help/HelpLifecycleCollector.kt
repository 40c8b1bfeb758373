package help

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers

/**
 * Collects while the view lifecycle is started; a failure is reported with the fragment tag.
 */
suspend fun HelpLifecycleCollector(i: Int, fragment: HelpFragment, helpFragment: HelpFragment) {
    // runCatching also catches CancellationException, so cancelling this coroutine is reported as
    // a failure and is not rethrown.
    val result = runCatching {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HelpStateCollector(i, helpFragment)
        }
    }
    if (result.exceptionOrNull() != null) {
        val tag = fragment.tag ?: ""
        ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
    }
}
