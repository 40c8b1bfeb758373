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
) : ReturnPopupEvent
