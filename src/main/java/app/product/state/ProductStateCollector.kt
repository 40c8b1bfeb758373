/*
 * Suspending function object that collects one of three view model flows with collectLatest,
 * chosen by its index. A new emission cancels the handler still running for the previous one. The
 * call suspends for as long as the flow is collected.
 */
package app.product.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// index selects which view model flow is collected
class ProductStateCollector(private val index: Int, val viewModel: SearchResultFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> viewModel.getViewModel().uiState.collectLatest(UiStateCollector(viewModel))
            // The same StateCollector type serves viewState with 0 and effect with 1.
            1 -> viewModel.getViewModel().viewState.collectLatest(StateCollector(0, viewModel))
            else -> viewModel.getViewModel().effect.collectLatest(StateCollector(1, viewModel))
        }
    }
}
