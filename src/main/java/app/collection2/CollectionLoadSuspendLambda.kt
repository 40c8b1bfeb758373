/*
 * Runs one of four flow collections chosen by stateIndex, suspending until that flow completes or
 * the calling scope is cancelled. collectLatest cancels a handler still busy with an older value
 * as soon as a newer one arrives.
 */
package app.collection2

import help.HelpEffectLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectionLoadSuspendLambda(
    private val stateIndex: Int,
    private val collectionFragment: CollectionFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 and index 2 both use CollectionStateUpdate, told apart by its first argument: 0
        // for the own-collections state and 1 for the followed-collections state. Any index above
        // 2 collects the manager's query.
        when (stateIndex) {
            0 -> {
                val state = collectionFragment.viewModel.myCollectionsState
                state.collectLatest(CollectionStateUpdate(0, collectionFragment))
            }
            1 -> {
                val events = collectionFragment.viewModel.events
                events.collectLatest(CollectionEventHandler(collectionFragment))
            }
            2 -> {
                val state = collectionFragment.viewModel.followedCollectionsState
                state.collectLatest(CollectionStateUpdate(1, collectionFragment))
            }
            else -> {
                val query = collectionFragment.collectionManager.query
                query.collectLatest(HelpEffectLambda(collectionFragment, 5))
            }
        }
    }
}
