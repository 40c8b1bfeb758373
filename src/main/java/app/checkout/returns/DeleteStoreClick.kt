package app.checkout.returns

/**
 * Click event carrying the same address id and store code fields as DeleteStore.
 */
data class DeleteStoreClick(
    val addressId: Long,
    val storeCode: String,
) : ReturnClickEvent
