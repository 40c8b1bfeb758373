package app.checkout6

/** The checkout screen's back button was tapped. */
data object OnBackClick : UiEvent
