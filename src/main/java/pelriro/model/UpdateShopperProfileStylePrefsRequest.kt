package pelriro.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be omitted.
 */
@Serializable
internal data class UpdateShopperProfileStylePrefsRequest(
    val shopperProfileHash: String? = null,
    val stylePreferences: List<String>? = null,
    val questionHash: String? = null
)
