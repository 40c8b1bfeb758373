package app.checkout.returns

/**
 * Popup event pairing the address id and store code with the dialog texts.
 */
data class ShowDeleteAddressDialog(
    val addressId: Long,
    val storeCode: String,
    val deleteAddressWarnText: String,
    val deleteText: String,
    val cancelText: String
) : ReturnPopupEvent {
    /** The form ReturnOptionViewModel builds it in (the store code shown as the country label). */
    constructor(
        countryLabel: String,
        deleteStoreAddressMessage: String,
        deleteAddressTitle: String,
        deleteAddressDescription: String,
        returnMethodRequestId: Long,
    ) : this(returnMethodRequestId, countryLabel, deleteStoreAddressMessage, deleteAddressTitle, deleteAddressDescription)
}
