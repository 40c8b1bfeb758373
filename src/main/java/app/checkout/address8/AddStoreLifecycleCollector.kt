/*
 * Runs the chosen flow collection only while the fragment's view lifecycle is at least STARTED,
 * restarting it each time STARTED is reached again. Other failures are reported through
 * ViewHelpers.dispatchEvent.
 */
package app.checkout.address8

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import app.analytics.AnalyticsLogger
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun Fragment.collectAddStoreLifecycle(viewModel: AddStoreAddressFragment, caseIndex: Int) {
    runCatching {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.collectAddStoreFlow(caseIndex)
        }
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        // A fragment without a tag is reported with an empty string.
        val tag = tag ?: ""
        val eventName = AnalyticsLogger
        ViewHelpers.dispatchEvent(EventBus(tag), eventName)
    }
}
