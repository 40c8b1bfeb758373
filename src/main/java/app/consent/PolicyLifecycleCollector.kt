/*
 * Runs a PolicyStateCollector of the given type while the fragment's view lifecycle is at least
 * STARTED, and restarts it each time the view comes back to STARTED.
 */
package app.consent

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

class PolicyLifecycleCollector(private val type: Int, private val fragment: Fragment, private val consentFragment: PolicySettingsFragment) {
    suspend operator fun invoke() {
        runCatching {
            // viewLifecycleOwner throws when the fragment has no view, and runCatching then routes
            // that error to onFailure.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PolicyStateCollector(type, consentFragment).invoke()
            }
        }.onFailure { 
            // Cancellation is rethrown so stopping the coroutine still propagates; any other
            // failure goes to ViewHelpers.dispatchEvent with an EventBus built from the fragment
            // tag.
            if (it is CancellationException) throw it
            ViewHelpers.dispatchEvent(EventBus((fragment.tag?:"")), AnalyticsLogger)
        }
    }
}
