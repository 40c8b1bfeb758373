/*
 * Runs a StateFlowCollector for targetFragment while fragment's view lifecycle is at least
 * STARTED. Any failure other than cancellation is reported rather than propagated.
 */
package comment.evaluation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.common.CommonUtils
import app.error.CollectFlowError
import app.error.ErrorReportTarget
import kotlin.coroutines.cancellation.CancellationException

class ViewLifecycleCollector(
    private val fragment: EvaluationFragment,
    private val targetFragment: EvaluationFragment,
    private val switchIndex: Int,
) {
    suspend fun collect() {
        runCatching {
            // repeatOnLifecycle restarts the block each time the view reaches STARTED and cancels
            // it when the view drops below, so collection pauses while the view is stopped.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StateFlowCollector(targetFragment, switchIndex).collect()
            }
        }.onFailure {
            // Rethrown so that cancelling the caller's coroutine is not reported as an error.
            if (it is CancellationException) throw it
            // A fragment without a tag is reported with an empty string.
            CommonUtils.reportError(CollectFlowError(fragment.tag ?: ""), ErrorReportTarget)
        }
    }
}
