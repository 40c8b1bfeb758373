/*
 * Request body for fetching a model's and option's product data, serialized by the
 * plugin-generated serializer. The primary constructor has no defaults, so every property is
 * required on decode. Callers can use the shorter constructor, which takes only the per-request
 * fields.
 */
package product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ModelOptionRequestDto(
    val modelId: Long?,
    val optionId: Long?,
    val eventData: EventDto?,
    val email: String?,
    val versionCode: String?,
    val platform: String,
    val photoSize: String,
    val regionId: String,
    val culture: String,
    val warehouseGroupId: String,
    val deeplinkRequestType: String?
) {
    // version, platform and photo size are fixed for every request
    constructor(
        modelId: Long?,
        optionId: Long?,
        eventData: EventDto?,
        email: String?,
        regionId: String,
        culture: String,
        warehouseGroupId: String,
        deeplinkRequestType: String?
    ) : this(
        modelId,
        optionId,
        eventData,
        email,
        "4.0.25",
        "android",
        "3X",
        regionId,
        culture,
        warehouseGroupId,
        deeplinkRequestType
    )
}
