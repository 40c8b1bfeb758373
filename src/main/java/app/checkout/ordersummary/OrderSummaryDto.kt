/*
 * Serializable order summary with item rows, messages, purchase amount, discount title/value pairs
 * and a tax note; every field defaults to null.
 */
package app.checkout.ordersummary

import kotlinx.serialization.Serializable

@Serializable
data class OrderSummaryDto(
	val orderSummaryList: List<OrderSummaryItemDto>? = null,
	val orderSummaryMessages: List<String?>? = null,
	val purchaseAmountTitle: String? = null,
	val purchaseAmountValue: String? = null,
	val taxInfoMessage: String? = null,
	val totalDiscountTitle: String? = null,
	val totalDiscountValue: String? = null
)
