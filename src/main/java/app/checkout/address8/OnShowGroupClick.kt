package app.checkout.address8

/** The store group (list and map) is asked for: earlier selections are dropped. */
data object OnShowGroupClick : UiEvent
