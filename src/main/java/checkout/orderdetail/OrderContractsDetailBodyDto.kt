/*
 * Wraps an optional contracts detail; an absent key leaves contracts null.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderContractsDetailBodyDto(
	@SerialName("contracts")
	val contracts: OrderContractsDetailDto? = null
)
