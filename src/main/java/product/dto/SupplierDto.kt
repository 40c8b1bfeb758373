/*
 * Holds four optional supplier fields: a Long id and three strings, all defaulting to null and
 * serialized through @Serializable.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class SupplierDto(
    val id: Long? = null,
    val partyName: String? = null,
    val modelCode: String? = null,
    val storeName: String? = null
) {
    companion object
}
