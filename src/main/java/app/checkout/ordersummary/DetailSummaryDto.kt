/*
 * Serializable detail block: a background colour plus optional title/value rows.
 */
package app.checkout.ordersummary

import kotlinx.serialization.Serializable

@Serializable
data class DetailSummaryDto(
	val detailBackgroundColor: String? = null,
	val detailSummaryList: ArrayList<DetailSummaryItemDto>? = null
)
