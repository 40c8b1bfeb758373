package app.checkout.returns

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Collects one of the view model's flows (chosen by caseId) into the matching effect collector.
class ReturnOptionStateCollector(
    private val caseId: Int,
    private val host: AddNewIbanBottomSheetFragment
) {
    /**
     * Suspends until the chosen flow completes or the caller is cancelled; collectLatest cancels
     * handling of a value once a newer one arrives.
     */
    suspend fun collect(scope: CoroutineScope) {
        // Any caseId other than 0 or 1 collects effectFlow.
        when (caseId) {
            0 -> host.viewModel.stateFlow.collectLatest(
                ReturnOptionEffectCollector(0, host, null)
            )
            1 -> host.viewModel.eventFlow.collectLatest(
                ReturnOptionEffectCollector(1, host, null)
            )
            else -> host.viewModel.effectFlow.collectLatest(
                ReturnOptionEffectCollector(2, host, null)
            )
        }
    }
}
