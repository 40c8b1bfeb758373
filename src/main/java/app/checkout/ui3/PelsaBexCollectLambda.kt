package app.checkout.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Applies every UI state the dialog's view model emits.
 */
internal fun collectUiState(dialog: PelsaBexWishDialog): suspend CoroutineScope.() -> Unit = {
    dialog.viewModel.uiState.collectLatest(applyUiState(dialog))
}

/**
 * Handles every event the dialog's view model emits.
 */
internal fun collectEvents(dialog: PelsaBexWishDialog): suspend CoroutineScope.() -> Unit = {
    dialog.viewModel.events.collectLatest(handleEvent(dialog))
}

/**
 * Applies every view state the dialog's view model emits.
 */
internal fun collectViewState(dialog: PelsaBexWishDialog): suspend CoroutineScope.() -> Unit = {
    dialog.viewModel.viewState.collectLatest(applyViewState(dialog))
}
