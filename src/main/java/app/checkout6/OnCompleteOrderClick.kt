package app.checkout6

/** The checkout screen's complete-order button was tapped. */
data object OnCompleteOrderClick : UiEvent
