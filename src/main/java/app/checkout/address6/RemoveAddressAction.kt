package app.checkout.address6

/** The delete icon of a row: asks before deleting the address [addressId]. */
data class RemoveAddressAction(val addressId: Long) : ViewAction
