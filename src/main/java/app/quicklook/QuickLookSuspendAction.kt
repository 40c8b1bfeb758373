package app.quicklook

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects one of the quick look view model's flows into the fragment, picked by [kind]. */
internal class QuickLookSuspendAction(private val kind: Int, private val owner: QuickLookFragment) {

    /**
     * collectLatest cancels the running handler when a new value arrives. Kind 0 collects UI
     * state, 1 view state, any other value events.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.viewModel.uiState.collectLatest(QuickLookCollectAction(0, owner)::invoke)
            1 -> owner.viewModel.viewState.collectLatest(QuickLookCollectAction(1, owner)::invoke)
            else -> owner.viewModel.uiEvent.collectLatest(QuickLookEventAction(owner)::invoke)
        }
    }
}
