/*
 * Holds an optional order message, serialized by OrderInfoMessageDtoSerializer; a missing message
 * is null.
 */
package checkout.orderlist

import kotlinx.serialization.Serializable

@Serializable(with = OrderInfoMessageDtoSerializer::class)
data class OrderInfoMessageDto(
    val orderMessage: String? = null
)
