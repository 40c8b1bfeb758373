/*
 * Collects one flow of the bottom sheet's view model, chosen by kind: 0 view state, 1
 * similar-products UI state, otherwise one-off actions. collectLatest cancels a handler still
 * running for an older value when a newer one arrives.
 */
package app.productdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateCollector(
    private val kind: Int,
    private val owner: SimilarProductsBottomSheet
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.viewModel.viewState.collectLatest(WidgetUpdateSuspendLambda(0, owner))

            1 -> owner.viewModel.similarProductsUiState.collectLatest(
                WidgetUpdateSuspendLambda(
                1,
                owner
            )
            )

            else -> owner.viewModel.actionFlow.collectLatest(UiEventSuspendLambda(owner))
        }
    }
}
