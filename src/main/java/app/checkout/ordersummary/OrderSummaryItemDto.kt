package app.checkout.ordersummary

import kotlinx.serialization.Serializable

/**
 * One line of the basket's order summary (OrderSummaryDto.orderSummaryList), with the detail rows
 * that open under it, as CheckoutMapper.toOrderSummaryItem reads it.
 */
@Serializable
data class OrderSummaryItemDto(
	val detailSummary: DetailSummaryDto? = null,
	val summaryTitle: String? = null,
	val summaryType: Int? = null,
	val summaryValue: String? = null,
	val isGiftBoxEnabled: Boolean? = null
)
