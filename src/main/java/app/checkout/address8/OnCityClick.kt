package app.checkout.address8

/** The city field was tapped: the cities are loaded and offered in a selection dialog. */
data object OnCityClick : UiEvent
