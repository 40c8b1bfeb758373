package app.consent.ui

/** A refused or failed card payment: its text goes to the card screen, which opens the fail screen with it. */
suspend fun WebViewModel.handleFailure(message: String?) {
    errorFlow.emit(message)
}
