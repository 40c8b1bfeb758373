/*
 * Serializable request with a collection id, a name and an OptionDto list sent under JSON key
 * "options" rather than its property name.
 */
package favorite.collection.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveCollectionWithOptionsRequest constructor(
    val collectionId: String? = null,
    val collectionName: String? = null,
    @SerialName("options")
    val optionDtoList: List<OptionDto>? = null,
)
