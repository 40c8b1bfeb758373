/*
 * Serializable request body whose one-argument constructor leaves isDefaultAddress null rather
 * than the primary constructor's default of false.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class CustomerAddressesRequest(
    val customerAddressId: Long? = null,
    val deliveryMethod: Long? = null,
    val isDefaultAddress: Boolean? = false
) {
    constructor(deliveryMethod: Long?) : this(deliveryMethod = deliveryMethod, isDefaultAddress = null)
}
