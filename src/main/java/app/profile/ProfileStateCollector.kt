package app.profile

import kotlinx.coroutines.flow.collectLatest

// Collects the view state and the one-off events, each in its own lifecycle-bound coroutine.
internal fun ProfileEditDialogFragment.stateCollector() {
   // State and events use separate coroutines, so events are never held up behind a slow render.
   lifecycleCollector {
      // collectLatest cancels a render that is still running when a newer state arrives.
      viewModel.state.collectLatest { renderState(it) }
   }
   lifecycleCollector {
      viewModel.event.collectLatest { handleEvent(it) }
   }
}
