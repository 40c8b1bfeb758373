package pelriro.model

import kotlinx.serialization.Serializable

/**
 * Both fields are optional, and keys missing from the input decode as null.
 */
@Serializable
data class StyleQuestionsByShopperProfileRequest(
    val shopperProfileHash: String? = null,
    val prevQuestionHash: String? = null
)
