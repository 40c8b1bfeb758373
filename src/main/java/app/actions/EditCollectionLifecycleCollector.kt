/*
 * Each switch index wraps the matching EditCollectionFlowCollector in repeatOnLifecycle(STARTED)
 * on the fragment's view lifecycle. Collection therefore starts whenever the view reaches STARTED
 * and is cancelled when the view drops below it. A CancellationException is rethrown so that
 * coroutine cancellation keeps propagating. Any other error is reported as an event through
 * AnalyticsLogger. The three branches differ only in the index they pass on.
 */
package app.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the matching flow collector while the view lifecycle is started and reports failures with the fragment tag.
 */
internal class EditCollectionLifecycleCollector(
    private val fragment: EditCollectionBottomSheet,
    private val owner: EditCollectionBottomSheet,
    private val switchIndex: Int,
) {
    /**
     * repeatOnLifecycle suspends until the view lifecycle is destroyed, so this call does not
     * return while the view is alive.
     */
    suspend fun invoke(item: CoroutineScope) {
        when (switchIndex) {
            0 -> {
                try {
                    // Fragment.viewLifecycleOwner throws IllegalStateException when no view
                    // exists. Because the call sits inside the try, that case is reported rather
                    // than crashing.
                    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED
                    ) { EditCollectionFlowCollector(0, owner).invoke(this) }
                } catch (e: Throwable) {
                    // Cancellation comes from the lifecycle or the launching scope ending.
                    // Rethrowing it stops that normal shutdown from being reported as a failure.
                    if (e is CancellationException) throw e
                    // Every other Throwable ends here. A fragment
                    // without a tag is reported with an empty string.
                    ViewHelpers.dispatchEvent(EventBus(fragment.getTag() ?: ""), AnalyticsLogger)
                }
            }

            // Index 1 collects the options state through the collector built with the same index.
            1 -> {
                try {
                    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED
                    ) { EditCollectionFlowCollector(1, owner).invoke(this) }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    ViewHelpers.dispatchEvent(EventBus(fragment.getTag() ?: ""), AnalyticsLogger)
                }
            }

            else -> {
                // Every index other than 0 and 1, such as 2 or a negative value, lands here and
                // collects the event flow.
                try {
                    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED
                    ) { EditCollectionFlowCollector(2, owner).invoke(this) }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    ViewHelpers.dispatchEvent(EventBus(fragment.getTag() ?: ""), AnalyticsLogger)
                }
            }
        }
    }
}
