/*
 * Extensions that collect the view model's state and effect flows with collectLatest, which
 * cancels unfinished render or handleEffect work when a newer value arrives.
 */
package pelriro.profile

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PelriRoProfileFragment.collectViewState() {
    viewModel.viewState.collectLatest { viewState ->
        this.render(viewState)
    }
}

internal suspend fun PelriRoProfileFragment.collectEffects() {
    viewModel.effect.collectLatest { effect ->
        handleEffect(effect)
    }
}
