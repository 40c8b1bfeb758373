package baseviewmodel

import ui.loading.LoadingViewModel

/**
 * A screen's view model that takes the screen's events through [onEvent] ([E]; [S] its view state
 * and [F] its one-off effects, as the screen names them) and loads through LoadingViewModel.
 */
abstract class BaseViewModel<S, F, E> : LoadingViewModel() {
    abstract fun onEvent(event: E)
}
