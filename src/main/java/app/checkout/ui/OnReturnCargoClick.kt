package app.checkout.ui

/** The cargo row of the completed return was tapped. */
data object OnReturnCargoClick : UiEvent
