package app.checkout6

/** The checkout screen's help button was tapped. */
data object OnHelpClick : UiEvent
