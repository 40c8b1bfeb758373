/*
 * Holds a product deeplink request, serialized through DeeplinkProductRequestDtoSerializer.
 */
package product.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = DeeplinkProductRequestDtoSerializer::class)
data class DeeplinkProductRequestDto(
    val deeplinkRequestType: String,
    val eventData: EventDto,
    val abTestGroup: String? = null,
) {

    /**
     * Fixes deeplinkRequestType to "ProductDetail" for callers that supply only event data.
     */
    constructor(
        eventData: EventDto,
        abTestGroup: String?,
    ) : this("ProductDetail", eventData, abTestGroup)
}
