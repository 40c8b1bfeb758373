package app.addressselect

/** What the location sheet's view model asks the sheet to do. */
sealed interface AddressSelectionEvent {
    /** Close the sheet. */
    data object DismissEvent : AddressSelectionEvent
}
