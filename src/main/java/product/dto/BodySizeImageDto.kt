package product.dto

import kotlinx.serialization.Serializable

/** One picture of how a fit looks on the body (FindBodySizeResultDto.bodySizeImages). */
@Serializable
data class BodySizeImageDto(
    val fitPropertyValueId: Long? = null,
    val productTypePropertyValueId: Long? = null,
    val propertyValueProductGroupMatrixId: Long? = null,
    val imagePath: String? = null,
    val productFitTypeEnum: String? = null,
)
