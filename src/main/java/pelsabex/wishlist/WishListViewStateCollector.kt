/*
 * Collects the wish list ViewModel's three flows for the fragment, using collectLatest so that
 * work still running for an older value is cancelled when a newer value arrives. Events go to
 * WishListEffectCollector, while item and text states go to ScreenContinuation, with 0 and 1 as
 * its first argument respectively.
 */
package pelsabex.wishlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class WishListViewStateCollector(
    private val owner: PelsaBexWishListFragment,
) {
    suspend fun collectEvents(scope : CoroutineScope){
        owner.vm.eventFlow.collectLatest { WishListEffectCollector(owner).collect(it) }
    }

    suspend fun collectUiState(scope : CoroutineScope){
        owner.vm.uiState.collectLatest { ScreenContinuation(0, owner, null).invoke(it, null) }
    }

    suspend fun collectMutableWishListState(scope : CoroutineScope){
        owner.vm.mutableWishListState.collectLatest { ScreenContinuation(1, owner, null).invoke(it, null) }
    }
}
