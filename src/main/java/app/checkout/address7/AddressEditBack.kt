package app.checkout.address7

/** The form reports the address saved: the screen hands the result back and closes. */
object AddressEditBack : AddressEvent
