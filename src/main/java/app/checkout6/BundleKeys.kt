package app.checkout6

/** The keys of the results the checkout screen reads. */
object BundleKeys {
    /** The address chosen on the address selection sheet (AddressSelectionSheet sets it). */
    const val ADDRESS_ID_KEY = "ARG_SELECTED_ADDRESS"
}
