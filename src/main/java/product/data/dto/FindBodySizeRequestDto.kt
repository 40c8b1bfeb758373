/*
 * Serializable request carrying up to three body sizes with their type ids, plus product group,
 * property value and gender ids.
 */
package product.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the third type id and size default to null, so callers may leave them out.
 */
@Serializable
@SerialName("com.lcw.feature.product.data.model.productDetail.FindBodySizeRequestDto")
data class FindBodySizeRequestDto(
    val bodySizeTypeId2: String?,
    val productGroupId: Long?,
    val bodySizeTypeId1: String?,
    val propertyValueId: Long?,
    val bodySize2: Int?,
    val bodySize1: Int?,
    val genderId: Long?,
    val bodySizeTypeId3: String? = null,
    val bodySize3: Int? = null,
)
