/*
 * Collects one of the fragment view model's streams, chosen by variant, until the calling
 * coroutine is cancelled.
 */
package productlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateObserverLambda(
    private val variant: Int,
    private val fragment: ProductListFragment
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        // Effects are collected in full; both state streams use collectLatest, which cancels an
        // unfinished handler when a newer value arrives.
        when (variant) {
            0 -> fragment.viewModel.effects.collect(UiEffectHandler(fragment))
            1 -> fragment.viewModel.uiState.collectLatest(ProductListStateLambda(0, fragment, null))
            else -> fragment.viewModel.listingState.state.collectLatest(ProductListStateLambda(1, fragment, null))
        }
    }
}
