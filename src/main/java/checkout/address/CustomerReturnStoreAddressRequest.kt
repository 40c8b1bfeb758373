/*
 * Holds nullable fields for a customer return store address request; each defaults to null.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class CustomerReturnStoreAddressRequest(
    val customerReturnStoreAddressId: Long? = null,
    val storeCode: String? = null,
    val isActive: Boolean? = null,
    val customerId: Long? = null,
    val sellerId: Long? = null
)
