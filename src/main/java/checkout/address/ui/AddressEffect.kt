package checkout.address.ui

/** What the billing address view model asks its screen to do once. */
interface AddressEffect
