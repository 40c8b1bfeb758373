package app.checkout.address

/** One-off effects of the address form (dialogs, sheets, the first error), sent once each. */
interface AddressEffect

/** The order now goes to (or is billed at) the address chosen on an order's address form. */
data object OrderAddressUpdated : AddressEffect
