package app.checkout.ui3

import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwTextView

/**
 * Passes the info messages and the clarification text flag to the dialog's adapter.
 */
internal fun applyUiState(dialog: PelsaBexWishDialog): suspend (PelsaBexWishListDialogUIState) -> Unit = { state ->
    val adapter = dialog.adapter
    adapter.isClarificationTextEnabled = state.isClarificationTextEnabled
    adapter.updateItems(state.infoMessages)
}

/**
 * Shows the view state's labels on the dialog's button and title.
 */
internal fun applyViewState(dialog: PelsaBexWishDialog): suspend (PelsaBexWishListDialogViewState) -> Unit = { viewState ->
    val binding = dialog.binding!!
    (binding.buttonOkay as LcwButtonPrimary).text = viewState.okayLabel
    (binding.textPelsaBex as LcwTextView).text = viewState.pelsaBexLabel
}
