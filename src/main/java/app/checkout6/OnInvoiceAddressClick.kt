package app.checkout6

/** The address row's invoice address was tapped. */
data object OnInvoiceAddressClick : UiEvent
