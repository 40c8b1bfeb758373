/*
 * Holds an order type's code, value and key, all optional.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class OrderTypeDto(
    val typeCode: Int? = null,
    val value: String? = null,
    val key: String? = null
)
