/*
 * Order-list request with optional search and time filters, a list type and paging values; every
 * field defaults to null.
 */
package checkout.orderlist

import kotlinx.serialization.Serializable

@Serializable(with = OrderListRequestDtoSerializer::class)
data class OrderListRequestDto(
    val searchFilter: String? = null,
    val orderListType: Int? = null,
    val timeFilter: String? = null,
    val pageSize: Int? = null,
    val pageIndex: Int? = null
)
