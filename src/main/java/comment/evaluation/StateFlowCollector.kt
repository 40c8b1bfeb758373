/*
 * Collects one of the fragment's view model flows into a consumer chosen by switchIndex. Index 0
 * or 1 feeds CommentStateConsumer with that same index, and any other value sends dataFlow to
 * HeaderBinding2.
 */
package comment.evaluation

class StateFlowCollector(
    private val fragment: EvaluationFragment,
    private val switchIndex: Int,
) {
    // switchIndex picks which of the view model's flows is collected.
    suspend fun collect() {
        when (switchIndex) {
            0 -> fragment.viewModel.firstSharedFlow.collect(CommentStateConsumer(fragment, 0))
            1 -> fragment.viewModel.secondSharedFlow.collect(CommentStateConsumer(fragment, 1))
            else -> fragment.viewModel.dataFlow.collect(HeaderBinding2(fragment))
        }
    }
}
