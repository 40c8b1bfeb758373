/*
 * Event fields attached to a deeplink request; every field is nullable, and EventDtoSerializer
 * handles the wire form.
 */
package product.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = EventDtoSerializer::class)
data class EventDto(
    val searchTag: String?,
    val categoryId: Long?,
    val genderId: Long?,
    val productGroupId: Long?,
    val modelId: Long?,
    val optionId: Long?,
    val urlPath: String?,
    val treeId: Long?,
) {

    /**
     * Leaves the other six fields null.
     */
    constructor(
        modelId: Long?,
        optionId: Long?,
    ) : this(null, null, null, null, modelId, optionId, null, null)
}
