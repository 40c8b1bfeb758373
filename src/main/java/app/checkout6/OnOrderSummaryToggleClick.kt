package app.checkout6

/** The order summary was opened or closed. */
data object OnOrderSummaryToggleClick : UiEvent
