/*
 * Collects one of the sheet's streams only while the view lifecycle is at least STARTED.
 */
package app.checkout.address6

import app.analytics.AnalyticsLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

suspend fun Fragment.collectWhileStarted(fragmentView: AddressSelectionSheet, index: Int) {
    runCatching {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED. It restarts
        // the block on each return to STARTED.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragmentView.collectViewState(index)
        }
    }.onFailure {
        // Every failure but cancellation is reported with the fragment tag or an empty tag.
        if (it is CancellationException) throw it
        ViewHelpers.dispatchEvent(EventBus(tag ?: ""), AnalyticsLogger)
    }
}
