package app.pelriro

import app.collect.ViewStateSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's state (index 0) or its events (any other index) for the fragment.
 */
class StylistSuspendAction(
    private val fragment: PelriRoFragment,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                // Index 0 renders state. collectLatest drops an unfinished render when a newer
                // state arrives.
                fragment.getViewModel().uiStateFlow.collectLatest(ViewStateSuspendLambda(fragment, null, 5))
            }
            else -> {
                // collectLatest cancels an unfinished onEvent when the next event arrives.
                fragment.getViewModel().eventFlow.collectLatest { event -> fragment.onEvent(event) }
            }
        }
    }
}
