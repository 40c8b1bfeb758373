package app.checkout.address

/** What the address form's rows and buttons send to AddressViewModel.handleEvent. */
interface AddressEvent {
    /** An address picked in the address selection sheet, by its id (-1 when none came back). */
    data class Selected(val addressId: Long) : AddressEvent
}
