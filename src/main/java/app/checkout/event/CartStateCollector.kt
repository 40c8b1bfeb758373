/*
 * Picks one flow from the fragment's view model and collects it with collectLatest, so each new
 * emission cancels any handler call still running for the previous one.
 */
package app.checkout.event

import app.basket.ServiceCallCoroutine
import app.imagesearch.UiUpdateSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// variant selects which view-model flow is collected: 0 effects, 1 ui state, otherwise summary state
class CartStateCollector(private val variant: Int, private val fragment: BasketFragment) {
    suspend operator fun invoke(scope: CoroutineScope) = with(fragment) {
        when (variant) {
            // Inside with, this is the fragment, so each handler receives the fragment, not the
            // coroutine scope.
            0 -> viewModel.uiEffects.collectLatest(BasketUiEffectHandler(this))
            1 -> viewModel.uiState.collectLatest(UiUpdateSuspendLambda(this))
            else -> viewModel.summaryState.collectLatest(ServiceCallCoroutine(this))
        }
    }
}
