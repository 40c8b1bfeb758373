package app.checkout.address8

/** The selected store is already one of the customer's saved addresses. */
data object StoreAddressAlreadyExists : ViewEvent
