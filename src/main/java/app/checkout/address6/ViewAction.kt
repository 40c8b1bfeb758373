package app.checkout.address6

/** What the address selection sheet sends to AddressSelectionViewModel.dispatch. */
interface ViewAction
