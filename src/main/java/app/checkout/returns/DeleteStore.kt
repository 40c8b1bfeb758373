package app.checkout.returns

/**
 * Identifies the store to remove by its address id together with its store code.
 */
data class DeleteStore(
    val addressId: Long,
    val storeCode: String,
) : ReturnClickEvent
