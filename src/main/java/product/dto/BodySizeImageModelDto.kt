/*
 * Serializable holder for an image path plus nullable IDs and a fit-type string, all defaulting to
 * null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class BodySizeImageModelDto(
    val imagePath: String? = null,
    val fitPropertyValueId: Long? = null,
    val productFitTypeEnum: String? = null,
    val productTypePropertyValueId: Long? = null,
    val propertyValueProductGroupMatrixId: Long? = null,
)
