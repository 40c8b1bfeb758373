/*
 * Serializable request holding order identifiers, returned items, contact details and return
 * method id.
 */
package checkout.orderreturn.paymentoption

import app.checkout.orderreturn.ReturnItemDto
import kotlinx.serialization.Serializable

/**
 * orderNumber has no default, so callers must pass it, even if null.
 */
@Serializable
data class ReturnPaymentOptionsRequest(
    val orderNumber: String?,
    val shippingListId: Long? = null,
    val items: List<ReturnItemDto>? = null,
    val orderId: Long? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val returnMethodId: Long? = null
)
