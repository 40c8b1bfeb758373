package app.checkout.address

import coroutines.flow.p0_2

/** Merged suspend lambdas that collect one of the view model's flows, selected by [kind]. */
class SuspendSwitchLambda(
    val kind: Int,
    val owner: OrderDetailAddressChildFragment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Kind 0 collects uiState, kind 1 effects, and any other value formState, each with the
        // matching collector kind.
        when (kind) {
            0 -> p0_2.h(owner.viewModel.uiState, StateCollectLambda(0, owner, null))
            1 -> p0_2.h(owner.viewModel.effects, StateCollectLambda(1, owner, null))
            else -> p0_2.h(owner.viewModel.formState, StateCollectLambda(2, owner, null))
        }
    }
}
