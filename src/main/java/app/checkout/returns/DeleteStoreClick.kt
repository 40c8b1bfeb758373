package app.checkout.returns

/**
 * Click event carrying the same address id and store code fields as DeleteStore.
 */
data class DeleteStoreClick(
    val addressId: Long,
    val storeCode: String,
) : ReturnClickEvent {
    /** The store code under the name ReturnOptionViewModel reads it by (its address title). */
    val addressTitle: String get() = storeCode
}
