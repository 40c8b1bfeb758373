package app.checkout6

/** The address row's continue button was tapped. */
data object OnContinueClick : UiEvent
