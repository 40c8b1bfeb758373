/*
 * A coroutine body run in a scope the fragment supplies. Kind 0 hands each one-shot event to a
 * navigation collector. Any other kind renders each UI state, and collectLatest cancels an
 * unfinished render once a newer state arrives.
 */
package velnerio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class VelneRioSuspendAction(
    private val viewModel: VelneRioFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        it: CoroutineScope
    ) {
        when (kind) {
            0 -> viewModel.viewModel.events.collect(NavigationEventCollector(viewModel))
            else -> viewModel.viewModel.uiStateFlow.collectLatest { state ->
                viewModel.renderUiState(it, state)
            }
        }
    }
}
