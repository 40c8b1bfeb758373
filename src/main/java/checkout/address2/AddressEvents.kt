package checkout.address2

/** What the user does on the add-address screen; the view model reacts to each. */
sealed interface AddressEvent

/** What the add-address view model asks its screen to do. */
sealed interface UiEvent
