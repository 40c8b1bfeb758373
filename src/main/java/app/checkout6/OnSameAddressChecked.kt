package app.checkout6

/** The address row's "invoice to the same address" box, ticked or not. */
data class OnSameAddressChecked(val checked: Boolean) : UiEvent
