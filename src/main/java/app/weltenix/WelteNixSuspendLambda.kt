package app.weltenix

import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the view model's flows for [fragment]: kind 0 and 1 collect the two
 * state flows, any other kind collects the event flow.
 */
class WelteNixSuspendLambda(
    private val fragment: WelteNixFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect returns only when its flow completes or the coroutine is cancelled. Each kind
     * therefore needs its own coroutine to run alongside the others.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.viewModel.viewState.collect(WelteNixStateCollector(fragment, 0))
            1 -> fragment.viewModel.uiState.collect(WelteNixStateCollector(fragment, 1))
            else -> fragment.viewModel.events.collect(WelteNixEventCollector(fragment))
        }
    }
}
