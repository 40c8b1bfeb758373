package pelriro.model

import kotlinx.serialization.Serializable

/**
 * Both fields are optional, and keys missing from the input decode as null.
 */
@Serializable(with = StyleQuestionsByShopperProfileRequestSerializer::class)
data class StyleQuestionsByShopperProfileRequest(
    val shopperProfileHash: String? = null,
    val prevQuestionHash: String? = null
) {
    // Used by the serializer; seen marks the keys read, and none is required
    constructor(seen: Int, shopperProfileHash: String?, prevQuestionHash: String?) :
        this(shopperProfileHash, prevQuestionHash)
}
