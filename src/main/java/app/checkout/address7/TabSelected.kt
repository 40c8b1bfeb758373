package app.checkout.address7

/** The delivery (0) or billing (1) tab was chosen. */
data class TabSelected(val index: Int) : AddressEvent
