package app.checkout.returns

/**
 * Identifies the store to remove by its address id together with its store code.
 */
data class DeleteStore(
    val addressId: Long,
    val storeCode: String,
) : ReturnClickEvent {
    /** The store code under the name ReturnOptionViewModel reads it by (its address title). */
    val addressTitle: String get() = storeCode
}
