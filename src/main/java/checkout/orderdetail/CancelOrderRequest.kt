/*
 * Serializable payload holding the identifiers, contact details and reason for cancelling an
 * order, with every field defaulting to null.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderRequest(
    val orderId: Long? = null,
    val shippingId: Long? = null,
    val orderNumber: String? = null,
    val email: String? = null,
    val shippingListId: Long? = null,
    val reasonId: Long? = null,
    val reasonDescription: String? = null,
    val phoneNumber: String? = null
) {
    /**
     * Empty companion that extension functions on CancelOrderRequest.Companion can attach to.
     */
    companion object
}
