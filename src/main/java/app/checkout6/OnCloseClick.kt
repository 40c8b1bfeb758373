package app.checkout6

/** The checkout screen's close button was tapped. */
data object OnCloseClick : UiEvent
