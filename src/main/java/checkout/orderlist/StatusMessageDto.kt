/*
 * Four optional status fields, serialized by the default kotlinx.serialization serializer under
 * their property names.
 */
package checkout.orderlist

import kotlinx.serialization.Serializable

@Serializable
data class StatusMessageDto(
    val customerOrderStatus : Int? = null,
    val text : String? = null,
    val iconUrl : String? = null,
    val textColorCode : String? = null,
) {
    companion object
}
