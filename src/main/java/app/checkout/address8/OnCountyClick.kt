package app.checkout.address8

/** The county field was tapped: the selected city's counties are loaded and offered in a selection dialog. */
data object OnCountyClick : UiEvent
