/*
 * Serializable holder of body size selector data; every property defaults to null, so decoded
 * input may omit any of them.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class BodySizeSelectorDto(
    val productGroupId: Long? = null,
    val bodySizeTypeId: String? = null,
    val bodySizeTypeName: String? = null,
    val maxValue: Int? = null,
    val minValue: Int? = null,
    val productTypePropertyValueId: Long? = null,
    val unit: String? = null
)
