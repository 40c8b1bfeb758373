package app.functions

/**
 * Each collect suspends for as long as the calling coroutine runs, because these flows never
 * complete.
 */
class WaitingEvaluationCollector(private val fragment: WaitingEvaluationFragment) {

    suspend fun collectEmptyState() {
        // Applied on the first collection; the value never changes afterwards.
        fragment.viewModel.emptyState.collect { state ->
            fragment.binding.notWaitingEvaluation.run {
                tvNotFound.text = state.tvNotFound
                startShoppingButton.text = state.startShopping
            }
        }
    }

    suspend fun collectState() {
        fragment.viewModel.state.collect {
            // StateFlow skips equal consecutive states; the list goes out as the payload for rows
            // from 0.
            // The adapter is given the list first: with none held, the change notice reaches no row.
            fragment.waitingEvaluationAdapter!!.submitList(it.evaluationList)
            fragment.waitingEvaluationAdapter!!.notifyItemRangeChanged(0, it.evaluationList.size, it.evaluationList)
        }
    }


    suspend fun collectEventFlow() {
        fragment.viewModel.eventFlow.collect {
            // A new handler is built for each event.
            ProductEventHandler(fragment).emit(it)
        }
    }

}
