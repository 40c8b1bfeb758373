package pelriro.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Every field defaults to null, so any key may be omitted.
 */
@Serializable(with = UpdateShopperProfileStylePrefsRequestSerializer::class)
internal data class UpdateShopperProfileStylePrefsRequest(
    val shopperProfileHash: String? = null,
    val stylePreferences: List<String>? = null,
    val questionHash: String? = null
) {
    // Used by the serializer; seen marks the keys read, and none is required
    constructor(shopperProfileHash: String?, stylePreferences: List<String>?, seen: Int, questionHash: String?) :
        this(shopperProfileHash, stylePreferences, questionHash)

    companion object {
        /** The elements' serializers, by descriptor index; only stylePreferences needs one here. */
        val childSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazyOf(null),
            lazy { ListSerializer(String.serializer()) },
            lazyOf(null),
        )
    }
}
