package app.checkout.orderreturn

import kotlinx.serialization.Serializable

/**
 * to request return option
 */
@Serializable
data class ReturnOptionRequest(
    val returnItemList: List<ReturnItemDto>,
    val orderId : Long? = null,
    val email: String? = null,
    val orderNumber: String? = null,
    val shippingListId: Long? = null,
    val customerId: Long? = null,
    val phoneNumber: String? = null
)
