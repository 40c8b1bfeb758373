/*
 * Runs a PreForgotPasswordEffectCollector for one index while the fragment's view is STARTED, and
 * logs any failure other than cancellation.
 */
package app.forgotpassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.fragment.AnalyticsLogger
import app.flow4.EventBus
import app.analytics.AnalyticsLogger as LogTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

internal class LifecycleStateCollector(
    private val index: Int,
    private val fragment: Fragment,
    private val viewModelState: PreForgotPasswordFragment,
) {
    suspend fun collect(scope: CoroutineScope) {
        runCatching {
            // Suspends until the view is destroyed, rerunning the block on each start and
            // cancelling it on each stop.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                PreForgotPasswordEffectCollector(index, viewModelState)
            )
        }.onFailure {
            // Rethrown so that cancellation still ends the coroutine instead of being logged.
            if (it is CancellationException) throw it
            AnalyticsLogger.log(EventBus(fragment.tag ?: ""), LogTarget)
        }
    }
}
