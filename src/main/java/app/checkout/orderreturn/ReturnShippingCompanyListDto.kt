/*
 * One shipping company offered for returns: id, name and image URL, each nullable.
 */
package app.checkout.orderreturn

import kotlinx.serialization.Serializable

@Serializable
data class ReturnShippingCompanyListDto(
    val shippingCompanyId: Long? = null,
    val shippingCompanyName: String? = null,
    val imageURL: String? = null
)
