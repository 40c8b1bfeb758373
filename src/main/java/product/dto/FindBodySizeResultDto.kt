/*
 * Carries five nullable fields read through @Serializable, each under a SerialName equal to its
 * property name. Every field defaults to null, so absent keys leave it null.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FindBodySizeResultDto(
    @SerialName("productFitTypeEnum")
    val productFitTypeEnum: String? = null,
    @SerialName("bodySizeSelectors")
    val bodySizeSelectors: List<BodySizeSelectorDto>? = null,
    @SerialName("bodySizeMeasurementImages")
    val bodySizeMeasurementImages: List<BodySizeMeasurementImageDto>? = null,
    @SerialName("bodySizeImages")
    val bodySizeImages: List<BodySizeImageDto>? = null,
    @SerialName("bodySizeStatementResult")
    val bodySizeStatementResult: BodySizeStatementResultDto? = null,
)
