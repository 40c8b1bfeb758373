/*
 * Holds an order's payment breakdown as decoded from JSON. Each amount (price, discount, shipping,
 * additional fee, refunded, total) comes as a nullable Double paired with its own String form,
 * alongside a fee title, a warning message and the list of payment methods used.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the input leaves that property null
 * rather than failing decoding; no code here derives a Str field from its numeric twin.
 */
@Serializable
data class OrderPaymentDetailDto(
    @SerialName("price") val price: Double? = null,
    @SerialName("priceStr") val priceStr: String? = null,
    @SerialName("discount") val discount: Double? = null,
    @SerialName("discountStr") val discountStr: String? = null,
    @SerialName("shippingPrice") val shippingPrice: Double? = null,
    @SerialName("shippingPriceStr") val shippingPriceStr: String? = null,
    @SerialName("additionalFeePrice") val additionalFeePrice: Double? = null,
    @SerialName("additionalFeePriceStr") val additionalFeePriceStr: String? = null,
    @SerialName("additionalFeePriceTitle") val additionalFeePriceTitle: String? = null,
    @SerialName("refundedAmount") val refundedAmount: Double? = null,
    @SerialName("refundedAmountStr") val refundedAmountStr: String? = null,
    @SerialName("totalPrice") val totalPrice: Double? = null,
    @SerialName("totalPriceStr") val totalPriceStr: String? = null,
    @SerialName("paymentWarningMessage") val paymentWarningMessage: String? = null,
    @SerialName("orderPaymentMethods") val orderPaymentMethods: List<OrderPaymentMethodDto>? = null,
)
