/*
 * Pairs an optional integer contract type with its display title.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class OrderContractsItemDto(
    val type: Int? = null,
    val title: String? = null
)
