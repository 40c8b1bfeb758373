package checkout.address2

/** What the add-address sheet's buttons ask of its view model. */
interface AddressAction {
    /** A plain save, or a save that also selects the saved address for the order. */
    enum class SaveAddressType {
        SAVE_ADDRESS,
        SAVE_SELECT_ADDRESS,
    }
}
