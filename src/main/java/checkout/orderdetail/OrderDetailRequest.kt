/*
 * Carries order identifiers, contact details and a reason for an order detail request, all
 * nullable with null defaults so any subset can be sent.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailRequest(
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
     * Fills only orderNumber, email and phoneNumber, passing null by position for the other five
     * fields.
     */
    constructor(orderNumber: String?, email: String?, phoneNumber: String?) : this(
        null,
        null,
        orderNumber,
        email,
        null,
        null,
        null,
        phoneNumber
    )
}
