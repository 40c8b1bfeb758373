package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

class LifecycleCollector(val fragment: Fragment, val owner: HomeFragment2) {

    suspend fun collect(caseIndex: Int) {
        // Case 3 keeps collecting from CREATED, through stopped states; other cases collect only
        // while STARTED.
        val state = if (caseIndex == 3) Lifecycle.State.CREATED else Lifecycle.State.STARTED
        // Any failure but cancellation is caught and passed on with the fragment tag, empty when
        // untagged; cancellation is rethrown.
        runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                StateCollector(owner).collect(this, caseIndex)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            val tag = fragment.tag ?: ""
            ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
        }
    }
}
