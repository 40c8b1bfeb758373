/*
 * Carries the order identifiers and contact fields for a return request, each optional.
 */
package orderreturn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This sets the class's serial name, not its field names.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.OrderReturnRequest")
data class OrderReturnRequest(
	val orderId: Long? = null,
	val shippingId: Long? = null,
	val email: String? = null,
	val phoneNumber: String? = null,
	val orderNumber: String? = null
)
