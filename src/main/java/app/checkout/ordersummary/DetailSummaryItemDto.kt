/*
 * Serializable title/value pair; either field may be absent and defaults to null.
 */
package app.checkout.ordersummary

import kotlinx.serialization.Serializable

@Serializable
data class DetailSummaryItemDto(
	val detailTitle: String? = null,
	val detailValue: String? = null
)
