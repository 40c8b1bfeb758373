/*
 * Serializable request body with five nullable fields that all default to null, so each may be
 * omitted.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable
data class Complete3DMobileExpressRequest(
    val orderNumber: String? = null,
    val isPriteRixOrder: Boolean? = null,
    val shippingAddressId: Long? = null,
    val billingAddressId: Long? = null,
    val wishListId: String? = null,
) {
    companion object
}
