/*
 * Serializable record of one measurement image entry; every field is nullable and defaults to null
 * when absent.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class BodySizeMeasurementImageDto(
    val productGroupId: Long? = null,
    val productTypePropertyValueId: Long? = null,
    val displayOrder: Long? = null,
    val imagePath: String? = null,
    val isActive: Boolean? = null
)
