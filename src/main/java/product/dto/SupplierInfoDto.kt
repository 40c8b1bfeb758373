/*
 * Serializable holder of four nullable string fields, each defaulting to null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class SupplierInfoDto(
    val partyName: String? = null,
    val mersisNo: String? = null,
    val taxNo: String? = null,
    val cityName: String? = null
)
