package app.product.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import failures.TaggedFailure
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import reporting.reportError

// Runs the block while the view is at least STARTED; a failure is reported with the fragment tag.
internal suspend fun SearchResultFragment.LifecycleCollector(function: suspend CoroutineScope.() -> Unit) {
    try {
        // Cancelled whenever the view drops below STARTED and relaunched on return, so the block
        // must tolerate restarts.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            function()
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        reportError(TaggedFailure(tag.orEmpty()), AnalyticsLogger)
    }
}
