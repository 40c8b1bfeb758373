/*
 * Serializable brand property record; every field is nullable and defaults to null, so any absent
 * key decodes as null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class BrandDetailDto(
    val propertyId: Long? = null,
    val propertyName: String? = null,
    val propertyNameEn: String? = null,
    val propertyValue: String? = null,
    val propertyValueId: Long? = null
)
