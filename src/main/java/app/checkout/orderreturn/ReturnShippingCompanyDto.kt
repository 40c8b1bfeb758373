/*
 * Serializable message and company list, each null when missing from the input.
 */
package app.checkout.orderreturn

import kotlinx.serialization.Serializable

@Serializable
data class ReturnShippingCompanyDto(
    val shippingCompanyDescriptionMessage: String? = null,
    val returnShippingCompanyList: List<ReturnShippingCompanyListDto>? = null
)
