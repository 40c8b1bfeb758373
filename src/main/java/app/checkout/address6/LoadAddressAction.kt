package app.checkout.address6

/** The delete question was answered: deletes the address [addressId]. */
data class LoadAddressAction(val addressId: Long) : ViewAction
