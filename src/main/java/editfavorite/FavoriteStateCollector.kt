/*
 * Chooses a view-model flow by axisKey (0 uiStateFlow, 1 combinedState, else eventFlow) and
 * collects it with collectLatest, so each new value cancels the unfinished handler.
 */
package editfavorite

import kotlinx.coroutines.flow.collectLatest

class FavoriteStateCollector(
    private val axisKey: Int,
    private val fragment: EditFavoriteFragment,
) {

    suspend fun collect() {
        when (axisKey) {
            0 -> fragment.getViewModel().uiStateFlow.collectLatest(FavoriteStateLambda(0, fragment))
            1 -> fragment.getViewModel().combinedState.collectLatest(FavoriteStateLambda(1, fragment))
            else -> fragment.getViewModel().eventFlow.collectLatest(FavoriteEventLambda(fragment))
        }
    }
}
