package app.checkout6

/** The checkout screen's delivery address row was tapped. */
data object OnDeliveryAddressClick : UiEvent
