package app.nostock

/** What the no-stock result view model asks its dialog to do. */
sealed interface NoStockResultUiEvent {
    data object Dismiss : NoStockResultUiEvent
}
