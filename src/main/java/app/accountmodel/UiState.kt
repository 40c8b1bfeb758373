package app.accountmodel

/** What the account screen is told to do next: reload the cards, go home, show progress, redraw. */
sealed interface UiState {
    data object ReloadCards : UiState
    data object RedirectToHome : UiState
    data object OnProgressBar : UiState
    data object ReRenderFragment : UiState
}
