/*
 * Request body naming an address to delete; the one-argument constructor leaves deliveryMethodId
 * null.
 */
package checkout.address

@kotlinx.serialization.Serializable
data class DeleteAddressRequest(
    val customerAddressId: Long? = null,
    val deliveryMethodId: Long? = null,
) {
    constructor(customerAddressId: Long?) : this(customerAddressId, null)
}
