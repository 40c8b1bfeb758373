package app.checkout.address7

/** What the order address edit screen sends to AddressEditViewModel.handleAction. */
interface AddressEvent
