/*
 * Runs one StateObserver inside repeatOnLifecycle on the fragment's view lifecycle, so collection
 * starts at STARTED, is cancelled below it and restarts on each return. Failures other than
 * cancellation are reported together with the fragment's tag.
 */
package app.product2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import failures.TaggedFailure
import kotlin.coroutines.cancellation.CancellationException
import reporting.reportError

internal class LifecycleCollector(private val mode: Int, private val fragment: Fragment, private val screen: CombineListFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
                runCatching {

                    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED
                    ) {
                            StateObserver(mode,screen).invoke(this)
                        }

        }.onFailure {
            // runCatching would otherwise swallow cancellation, so it is rethrown to let coroutine
            // cancellation propagate.
            if (it is CancellationException) throw it
            reportError(TaggedFailure(fragment.tag ?: ""), AnalyticsLogger)
        }
    }
}
