package app.ui.actions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

/**
 * Runs a block every time the fragment's view lifecycle reaches STARTED.
 * A failure is reported together with the fragment tag.
 */
internal class ViewLifecycleCollector(
	private val fragment: Fragment,
) {
	suspend operator fun invoke(block: suspend CoroutineScope.() -> Unit) {
		runCatching {
			// Suspends until the view is destroyed; block is cancelled below STARTED and restarted
			// from scratch on each return to STARTED.
			fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
		}.onFailure {
			if (it is CancellationException) throw it
			ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
		}
	}
}
