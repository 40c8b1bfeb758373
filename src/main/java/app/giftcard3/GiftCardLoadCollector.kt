/*
 * Chooses one view-model flow by the dispatch code and collects it for the fragment: codes 0 and 1
 * hand each item to a CardFlowCollector, and any other code collects screen state.
 */
package app.giftcard3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class GiftCardLoadCollector(
    private val fragment: MyGiftCardFragment,
    private val dispatch: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (dispatch) {
            // collectLatest cancels an unfinished emit when a newer value arrives, so only the
            // newest card state is fully handled.
            0 -> fragment.viewModel.cardState.collectLatest { CardFlowCollector(0, fragment, null).emit(it) }

            1 -> fragment.viewModel.cardEvents.collectLatest { CardFlowCollector(1, fragment, null).emit(it) }

            // Collecting this flow never completes
            else -> fragment.viewModel.screenState.collect(
                androidx.databinding.r_2(
                    fragment,
                    12
                )
            )
        }
    }
}
