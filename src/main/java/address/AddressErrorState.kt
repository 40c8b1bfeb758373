package address

import app.checkout.address.AddressEffect

/** An error of the address form to show on the screen: its [type] and the server's [message]. */
class AddressErrorState(val type: Int) : AddressEffect {
    var message: String? = null
}
