/*
 * Runs one of four flow collections chosen by caseIndex. Index 0 collects state22, 1 collects
 * strings, 2 collects eventsFlow, and any other index collects the shared view model's stateFlow.
 * Each collection hands its values to a StoreUiUpdateCoroutine with the matching index.
 * collectLatest cancels an unfinished handler when a newer value arrives.
 */
package app.store2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StoreStockStatusSuspendLambda(
    val caseIndex: Int,
    val viewModel: StoreStockStatusFragment
){
    suspend operator fun invoke(p1: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                viewModel.storeViewModel().state22.collectLatest(StoreUiUpdateCoroutine(0, viewModel))
            }
            1 -> {
                viewModel.storeViewModel().strings.collectLatest(
                    StoreUiUpdateCoroutine(1, viewModel)
                )
            }
            2 -> {
                viewModel.storeViewModel().eventsFlow.collectLatest(
                    StoreUiUpdateCoroutine(2, viewModel)
                )
            }
            else -> {
                (viewModel.sharedViewModel.value as StoreSharedViewModel).stateFlow.collectLatest(
                    StoreUiUpdateCoroutine(3, viewModel)
                )
            }
        }
    }
}
