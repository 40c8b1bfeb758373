package app.checkout.address

/** The form's "select address" button: opens the address selection sheet. */
object AddressSheetRequest : AddressEvent
