package app.checkout6

/** The address row's "all addresses" link was tapped. */
data object OnAddressListClick : UiEvent
