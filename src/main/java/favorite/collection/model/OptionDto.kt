/*
 * Option entry in a removal request: a nullable option id and an image URL.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
data class OptionDto internal constructor(
    val optionId: Long? = null,
    val imageUrl: String? = null
)
